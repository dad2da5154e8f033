package app.sellaVel.softwarePale;

class KeyUpTask implements Runnable {
    final childDi owner;
    final int index;

    KeyUpTask(childDi owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    
    @Override
    public void run() {
        owner.renderer.keyUp(index);
    }
}
