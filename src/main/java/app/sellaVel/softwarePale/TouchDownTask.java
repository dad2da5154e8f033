package app.sellaVel.softwarePale;

class TouchDownTask implements Runnable {
    final childDi owner;
    final int position;
    final float offsetX;
    final float offsetY;

    TouchDownTask(childDi owner, int position, float offsetX, float offsetY) {
        this.owner = owner;
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    
    @Override
    public void run() {
        owner.renderer.touchDown(position, offsetX, offsetY);
    }
}
