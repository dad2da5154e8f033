/*
 * Runnable that carries a text value from the input overlay and passes it to the static
 * characterRelationalQual when run.
 */
package app.sellaVel.softwarePale;

class SubmitTextTask implements Runnable {
    final immutableDereference owner;
    final String value;

    SubmitTextTask(immutableDereference inputOverlay, String value) {
        owner = inputOverlay;
        this.value = value;
    }

    @Override
    public void run() {
        immutableDereference.characterRelationalQual(value);
    }
}
