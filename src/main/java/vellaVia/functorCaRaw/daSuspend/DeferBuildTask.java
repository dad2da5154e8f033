package vellaVia.functorCaRaw.daSuspend;

class DeferBuildTask implements Runnable {
    final DismissRunnable owner;

    final String message;

    DeferBuildTask(DismissRunnable owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        initializeFieldLink.moduDeferBuild(message);
    }

}
