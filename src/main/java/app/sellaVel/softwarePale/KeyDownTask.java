/*
 * Runnable that holds a key code and, when run, reports that key pressed to its owner's renderer.
 */
package app.sellaVel.softwarePale;

class KeyDownTask implements Runnable {
    final childDi owner;
    final int keyCode;

    KeyDownTask(childDi owner, int keyCode) {
        this.owner = owner;
        this.keyCode = keyCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.renderer.keyDown(this.keyCode);
    }
}
