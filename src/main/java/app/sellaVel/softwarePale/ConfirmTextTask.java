package app.sellaVel.softwarePale;

/** Hands the text confirmed with the overlay's button to the engine. */
class ConfirmTextTask implements Runnable {
    final immutableDereference owner;
    final String value;

    ConfirmTextTask(immutableDereference owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        immutableDereference.generateScrollDe(value);
    }
}
