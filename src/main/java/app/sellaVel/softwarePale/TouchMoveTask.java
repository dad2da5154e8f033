/*
 * Runnable that keeps moved fingers' ids and positions as parallel arrays and hands them to its
 * owner's renderer.
 */
package app.sellaVel.softwarePale;

class TouchMoveTask implements Runnable {
    final childDi owner;
    final int[] ids;
    final float[] x;
    final float[] y;

    TouchMoveTask(childDi owner, int[] ids, float[] x, float[] y) {
        this.owner = owner; this.ids = ids;
        this.x = x; this.y = y;
    }

    @Override
    public void run() {
        owner.renderer.touchMove(ids, x, y);
    }
}
