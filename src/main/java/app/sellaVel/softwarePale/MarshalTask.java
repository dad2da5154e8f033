package app.sellaVel.softwarePale;

class MarshalTask implements Runnable {
    final immutableDereference owner;
    final String value;

    MarshalTask(immutableDereference inputOverlay, String value) {
        owner = inputOverlay;
        this.value = value;
    }

    @Override
    public void run() {
        immutableDereference.overMarshalMen(value);
    }
}
