/*
 * Runnable that reports a duckable transient focus loss with code 3 and turns sound off rather
 * than lowering it.
 */
package app.sellaVel.softwarePale;

class FocusLossDuckTask implements Runnable {
    final FocusChangeListener owner;

    FocusLossDuckTask(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            iterativeOverflowGua.idenDerived(3);
        recoCleanup.setSoundEnabled(false);
    }
}
