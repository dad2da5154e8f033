package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.interactsClConfiguration.Reporter;

class UiCallTask implements Runnable{

    final LaunchActivity activity;

    UiCallTask(LaunchActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        Reporter.refresh();
    }
}
