/*
 * Runnable that sets or clears keep-screen-on on the owner's view when run, so the call can be
 * queued to the view's thread.
 */
package app.sellaVel.softwarePale;

class KeepScreenOnTask implements Runnable {
    final slAssociative owner;
    final boolean keepOn;

    KeepScreenOnTask(slAssociative owner, boolean keepOn) {
        this.owner = owner;
        this.keepOn = keepOn;
    }

    @Override
    public void run() {
        owner.view.setKeepScreenOn(keepOn);
    }
}
