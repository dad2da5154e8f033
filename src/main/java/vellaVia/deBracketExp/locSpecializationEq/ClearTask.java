package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.interactsClConfiguration.Reporter;

class ClearTask implements Runnable {
    final LaunchActivity activity;

    ClearTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Reporter.resume();
    }
}
