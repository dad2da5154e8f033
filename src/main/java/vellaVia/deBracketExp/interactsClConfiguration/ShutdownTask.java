package vellaVia.deBracketExp.interactsClConfiguration;

class ShutdownTask implements Runnable {
    @Override
    public void run() {
        ProgressCache cacheManager = MediationHub.cacheManager;
        if (cacheManager != null) {
            cacheManager.resetAll();
        }
        Reporter.deactivateAll();
    }
}
