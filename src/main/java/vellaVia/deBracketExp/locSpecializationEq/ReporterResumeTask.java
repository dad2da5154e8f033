/*
 * Runs Reporter.resume as one step posted for the launch activity; the call is static and takes no
 * arguments.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.interactsClConfiguration.Reporter;

class ReporterResumeTask implements Runnable {
    final LaunchActivity activity;

    ReporterResumeTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Reporter.resume();
    }
}
