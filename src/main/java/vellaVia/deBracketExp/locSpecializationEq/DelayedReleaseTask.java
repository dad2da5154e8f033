/*
 * Runnable that calls releaseResources on the given LaunchActivity when the scheduler runs it.
 */
package vellaVia.deBracketExp.locSpecializationEq;

class DelayedReleaseTask implements Runnable {
    final LaunchActivity activity;

    DelayedReleaseTask(LaunchActivity host) {
        activity = host;
    }

    @Override
    public void run() {
        activity.releaseResources();
    }
}
