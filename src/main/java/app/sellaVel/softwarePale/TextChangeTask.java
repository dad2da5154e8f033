/*
 * Runnable that carries the overlay's changed text and passes it to the static overMarshalMen on
 * the thread that runs it.
 */
package app.sellaVel.softwarePale;

class TextChangeTask implements Runnable {
    final immutableDereference owner;
    final String value;

    TextChangeTask(immutableDereference inputOverlay, String value) {
        owner = inputOverlay;
        this.value = value;
    }

    @Override
    public void run() {
        immutableDereference.overMarshalMen(value);
    }
}
