package app.sellaVel.softwarePale;

class ThreeStepCleanup implements Runnable {
    final FocusChangeListener owner;

    ThreeStepCleanup(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            iterativeOverflowGua.idenDerived(3);
        recoCleanup.setEngineFlag(false);
    }
}
