package app.sellaVel.softwarePale;

class ChildValueTask implements Runnable {
    final childDi child;
    final String value;

    ChildValueTask(childDi child, String value) {
        this.child = child;
        this.value = value;
    }

    @Override
    public void run() {
        child.renderer.handleValue(value);
    }
}
