/*
 * Runnable that turns sound back on through recoCleanup and then calls
 * iterativeOverflowGua.idenDerived with 0.
 */
package app.sellaVel.softwarePale;

class UnmuteTask implements Runnable {
    @Override
    public void run() {
        recoCleanup.setSoundEnabled(true);
        iterativeOverflowGua.idenDerived(0);
    }
}
