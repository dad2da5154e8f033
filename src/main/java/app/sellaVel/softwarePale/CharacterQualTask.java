package app.sellaVel.softwarePale;

class CharacterQualTask implements Runnable {
    final InputOverlay owner;
    final String value;

    CharacterQualTask(InputOverlay inputOverlay, String value) {
        owner = inputOverlay;
        this.value = value;
    }

    @Override
    public void run() {
        InputOverlay.dispatchTextUpdate(value);
    }
}
