package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Applies the plugin priorities the engine registered.
 */
class ApplyPrioritiesTask implements Runnable {
    @Override
    public void run() {
        Reporter.activateByPriority(MediationHub.registeredPriorities);
    }
}
