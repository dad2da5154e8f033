package app.sellaVel.softwarePale;

class MarshalTask implements Runnable {
    final InputOverlay owner;
    final String value;

    MarshalTask(InputOverlay inputOverlay, String value) {
        owner = inputOverlay;
        this.value = value;
    }

    @Override
    public void run() {
        InputOverlay.dispatchTextInput(value);
    }
}
