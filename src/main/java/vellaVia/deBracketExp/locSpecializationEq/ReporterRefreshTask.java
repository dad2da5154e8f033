/*
 * Runs Reporter.refresh as one step posted for the launch activity; the call is static and takes
 * no arguments.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.interactsClConfiguration.Reporter;

class ReporterRefreshTask implements Runnable{

    final LaunchActivity activity;

    ReporterRefreshTask(LaunchActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        Reporter.refresh();
    }
}
