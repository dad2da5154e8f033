package app.sellaVel.softwarePale;

class TwoStepCleanup implements Runnable {
    final FocusChangeListener owner;

    TwoStepCleanup(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            iterativeOverflowGua.idenDerived(2);
        recoCleanup.setEngineFlag(false);
    }
}
