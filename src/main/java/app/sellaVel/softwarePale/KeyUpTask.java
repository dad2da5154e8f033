/*
 * Runnable that holds a key code and, when run, reports the key released to its owner's renderer.
 */
package app.sellaVel.softwarePale;

class KeyUpTask implements Runnable {
    final childDi owner;
    final int keyCode;

    KeyUpTask(childDi owner, int keyCode) {
        this.owner = owner;
        this.keyCode = keyCode;
    }

    
    @Override
    public void run() {
        owner.renderer.keyUp(keyCode);
    }
}
