package app.sellaVel.softwarePale;

class ChildRunTask implements Runnable {
    final childDi owner;

    ChildRunTask(childDi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.renderer.runTask();
    }
}
