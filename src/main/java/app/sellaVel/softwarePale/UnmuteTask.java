package app.sellaVel.softwarePale;

class UnmuteTask implements Runnable {
    @Override
    public void run() {
        recoCleanup.setEngineFlag(true);
        iterativeOverflowGua.idenDerived(0);
    }
}
