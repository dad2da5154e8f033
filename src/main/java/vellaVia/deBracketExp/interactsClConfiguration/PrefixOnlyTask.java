package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Applies the plugin priorities the engine registered.
 */
class PrefixOnlyTask implements Runnable {
    @Override
    public void run() {
        Reporter.activateByPriority(MediationHub.retryCounts);
    }
}
