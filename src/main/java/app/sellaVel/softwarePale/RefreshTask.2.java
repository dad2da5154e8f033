package app.sellaVel.softwarePale;

class RefreshTask implements Runnable {
    final slAssociative target;

    RefreshTask(slAssociative target2) {
        this.target = target2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.target.refresh();
    }
}
