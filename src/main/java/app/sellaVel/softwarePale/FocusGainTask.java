/*
 * Runnable that reports audio focus gain to the engine with code 0 and turns sound back on.
 */
package app.sellaVel.softwarePale;

class FocusGainTask implements Runnable {
    final FocusChangeListener owner;

    FocusGainTask(FocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        iterativeOverflowGua.idenDerived(0);
        recoCleanup.setSoundEnabled(true);
    }
}
