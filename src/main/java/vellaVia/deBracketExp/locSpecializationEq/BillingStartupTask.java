package vellaVia.deBracketExp.locSpecializationEq;

/** First start-up step of the launcher: the billing bridge's start hook. */
class BillingStartupTask implements Runnable {
    final LaunchActivity activity;

    BillingStartupTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        scrCompiler.onInitHook();
    }
}
