package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.interactsClConfiguration.Reporter;

class ResetTask implements Runnable {

    final LaunchActivity activity;

    ResetTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Reporter.stop();

        scrCompiler.onStopHook();
    }
}
