/*
 * Runnable that reports a permanent audio focus loss to the engine with code 1 and turns sound
 * off.
 */
package app.sellaVel.softwarePale;

class FocusLossTask implements Runnable {
    final FocusChangeListener owner;

    FocusLossTask(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        iterativeOverflowGua.idenDerived(1);
        recoCleanup.setSoundEnabled(false);
    }
}
