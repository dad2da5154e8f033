package app.sellaVel.softwarePale;

class ResumeTask implements Runnable {
    final ActivityOwner owner;

    ResumeTask(ActivityOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AudioFocusState.dispatchState(0);
        GameActivity.setEngineFlag(true);
    }
}
