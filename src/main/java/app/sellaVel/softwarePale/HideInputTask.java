/*
 * Runnable that asks the shared immutableDereference instance to hide itself if visible.
 */
package app.sellaVel.softwarePale;

class HideInputTask implements Runnable {
    @Override
    public void run() {
        immutableDereference.instance.hideIfVisible();
    }
}
