package vellaVia.deBracketExp.interactsClConfiguration;

class UpdateTask implements Runnable {
    final PrefetchManager host;

    UpdateTask(PrefetchManager sdkInitializer) {
        host = sdkInitializer;
    }

    @Override
    public void run() {
        host.disable();
    }
}
