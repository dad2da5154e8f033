package vellaVia.functorCaRaw.daSuspend;

class DeferBuildTask implements Runnable {
    final ClipboardReadTask owner;

    final String message;

    DeferBuildTask(ClipboardReadTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        initializeFieldLink.moduDeferBuild(message);
    }

}
