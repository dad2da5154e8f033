/*
 * Runnable that keeps the ids and x and y positions of cancelled touches as parallel arrays and
 * reports them to its owner's renderer.
 */
package app.sellaVel.softwarePale;

class TouchCancelTask implements Runnable {
    final childDi owner;
    final int[] ids;
    final float[] xs;
    final float[] ys;

    TouchCancelTask(childDi owner, int[] ids, float[] xs, float[] ys) {
        this.owner = owner;
        this.ids = ids;
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public void run() {
        this.owner.renderer.touchCancel(ids, xs, ys);
    }
}
