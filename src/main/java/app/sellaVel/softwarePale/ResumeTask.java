package app.sellaVel.softwarePale;

class ResumeTask implements Runnable {
    final FocusChangeListener owner;

    ResumeTask(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        iterativeOverflowGua.idenDerived(0);
        recoCleanup.setEngineFlag(true);
    }
}
