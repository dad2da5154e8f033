package vellaVia.deBracketExp.interactsClConfiguration;

class PrefetchDisableTask implements Runnable {
    final PrefetchManager host;

    PrefetchDisableTask(PrefetchManager sdkInitializer) {
        host = sdkInitializer;
    }

    @Override
    public void run() {
        host.disable();
    }
}
