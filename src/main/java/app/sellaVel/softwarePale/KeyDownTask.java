package app.sellaVel.softwarePale;

class KeyDownTask implements Runnable {
    final childDi owner;
    final int targetIndex;

    KeyDownTask(childDi owner2, int targetIndex2) {
        this.owner = owner2;
        this.targetIndex = targetIndex2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.renderer.keyDown(this.targetIndex);
    }
}
