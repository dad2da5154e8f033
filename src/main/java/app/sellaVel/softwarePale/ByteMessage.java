package app.sellaVel.softwarePale;

/** Hands a block of bytes (the text of an edit dialog) to the engine. */
class ByteMessage implements Runnable {
    final byte[] bytes;

    ByteMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void run() {
        recoCleanup.saveHard(bytes);
    }
}
