package vellaVia.deBracketExp.interactsClConfiguration;

class UpdateTask implements Runnable {
    final SdkInitializer host;

    UpdateTask(SdkInitializer sdkInitializer) {
        host = sdkInitializer;
    }

    @Override
    public void run() {
        host.disable();
    }
}
