/*
 * Runnable that keeps one finger's id and position and reports it lifting to its owner's renderer
 * when run.
 */
package app.sellaVel.softwarePale;

class TouchUpTask implements Runnable {
    final childDi owner;
    final int id;
    final float x, y;

    TouchUpTask(childDi owner, int id, float x, float y) {
        this.owner = owner;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        owner.renderer.touchUp(id, x, y);
    }
}
