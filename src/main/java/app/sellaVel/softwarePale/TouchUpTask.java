package app.sellaVel.softwarePale;

class TouchUpTask implements Runnable {
    final childDi world;
    final int viewId;
    final float x, y;

    TouchUpTask(childDi world, int viewId, float x, float y) {
        this.world = world;
        this.viewId = viewId;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        world.renderer.touchUp(viewId, x, y);
    }
}
