package app.sellaVel.softwarePale;

class ChildValueTask implements Runnable {
    final ChildHolder child;
    final String value;

    ChildValueTask(ChildHolder child, String value) {
        this.child = child;
        this.value = value;
    }

    @Override
    public void run() {
        child.child.handleValue(value);
    }
}
