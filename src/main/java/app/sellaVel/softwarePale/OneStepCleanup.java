package app.sellaVel.softwarePale;

class OneStepCleanup implements Runnable {
    final FocusChangeListener owner;

    OneStepCleanup(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        iterativeOverflowGua.idenDerived(1);
        recoCleanup.setEngineFlag(false);
    }
}
