package app.sellaVel.softwarePale;

class UnmuteTask implements Runnable {
    @Override
    public void run() {
        GameActivity.setEngineFlag(true);
        AudioFocusState.dispatchState(0);
    }
}
