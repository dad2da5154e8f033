/*
 * Runnable that reports a transient audio focus loss to the engine with code 2 and turns sound
 * off.
 */
package app.sellaVel.softwarePale;

class FocusLossTransientTask implements Runnable {
    final FocusChangeListener owner;

    FocusLossTransientTask(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            iterativeOverflowGua.idenDerived(2);
        recoCleanup.setSoundEnabled(false);
    }
}
