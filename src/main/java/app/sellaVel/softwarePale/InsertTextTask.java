package app.sellaVel.softwarePale;

class InsertTextTask implements Runnable {
    final childDi child;
    final String value;

    InsertTextTask(childDi child, String value) {
        this.child = child;
        this.value = value;
    }

    @Override
    public void run() {
        child.renderer.insertText(value);
    }
}
