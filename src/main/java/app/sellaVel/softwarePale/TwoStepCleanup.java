package app.sellaVel.softwarePale;

class TwoStepCleanup implements Runnable {
    final CleanupScheduler owner;

    TwoStepCleanup(CleanupScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            iterativeOverflowGua.idenDerived(2);
        recoCleanup.setEngineFlag(false);
    }
}
