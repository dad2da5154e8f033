package vellaVia.deBracketExp.locSpecializationEq;

/** Opens the main screen once the start-up queue has reached it. */
class OpenMainScreenTask implements Runnable {
    final LaunchActivity activity;

    OpenMainScreenTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMainScreen();
    }
}
