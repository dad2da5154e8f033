/*
 * Runnable that keeps one finger's id and position and, when run, reports it going down to its
 * owner's renderer.
 */
package app.sellaVel.softwarePale;

class TouchDownTask implements Runnable {
    final childDi owner;
    final int id;
    final float x;
    final float y;

    TouchDownTask(childDi owner, int id, float x, float y) {
        this.owner = owner;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    
    @Override
    public void run() {
        owner.renderer.touchDown(id, x, y);
    }
}
