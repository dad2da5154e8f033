package app.sellaVel.softwarePale;

class TouchCancelTask implements Runnable {
    final childDi owner;
    final int[] indices;
    final float[] firstValues;
    final float[] secondValues;

    TouchCancelTask(childDi owner, int[] indices, float[] firstValues, float[] secondValues) {
        this.owner = owner;
        this.indices = indices;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
    }

    @Override
    public void run() {
        this.owner.renderer.touchCancel(indices, firstValues, secondValues);
    }
}
