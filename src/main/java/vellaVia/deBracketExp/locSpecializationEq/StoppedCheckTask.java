package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

/** Looks, shortly after onStop, whether the launcher is still stopped. */
class StoppedCheckTask implements Runnable {
    final LaunchActivity activity;

    StoppedCheckTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.info(StoppedCheckTask.class.getSimpleName(), "stopped: " + activity.stopped);
    }
}
