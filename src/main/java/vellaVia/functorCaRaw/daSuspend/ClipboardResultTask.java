package vellaVia.functorCaRaw.daSuspend;

class ClipboardResultTask implements Runnable {
    final ClipboardReadTask owner;

    final String message;

    ClipboardResultTask(ClipboardReadTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        initializeFieldLink.moduDeferBuild(message);
    }

}
