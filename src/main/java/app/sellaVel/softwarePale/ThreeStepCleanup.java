package app.sellaVel.softwarePale;

class ThreeStepCleanup implements Runnable {
    final CleanupScheduler owner;

    ThreeStepCleanup(CleanupScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            iterativeOverflowGua.idenDerived(3);
        recoCleanup.setEngineFlag(false);
    }
}
