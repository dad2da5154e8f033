/*
 * Calls resetAll on the hub's cache when it is set, then Reporter.deactivateAll.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

class DeactivateAllTask implements Runnable {
    @Override
    public void run() {
        ProgressCache cacheManager = MediationHub.cacheManager;
        if (cacheManager != null) {
            cacheManager.resetAll();
        }
        Reporter.deactivateAll();
    }
}
