package app.sellaVel.softwarePale;

class IndexRunnable implements Runnable {
    final childDi owner;
    final int index;

    IndexRunnable(childDi owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    
    @Override
    public void run() {
        owner.renderer.handleIndex(index);
    }
}
