/*
 * Stops the Reporter and then runs scrCompiler's stop hook, in that order, as one step posted for
 * the launch activity.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.interactsClConfiguration.Reporter;

class ReporterStopTask implements Runnable {

    final LaunchActivity activity;

    ReporterStopTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Reporter.stop();

        scrCompiler.onStopHook();
    }
}
