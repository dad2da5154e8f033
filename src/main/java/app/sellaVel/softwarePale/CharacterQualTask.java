package app.sellaVel.softwarePale;

class CharacterQualTask implements Runnable {
    final immutableDereference owner;
    final String value;

    CharacterQualTask(immutableDereference inputOverlay, String value) {
        owner = inputOverlay;
        this.value = value;
    }

    @Override
    public void run() {
        immutableDereference.characterRelationalQual(value);
    }
}
