package vellaVia.filePointerPro.preSignalLi;

import android.app.Activity;

import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

/** Tells the listeners that the activity is left for another one. */
class ActivityLaunchTask implements Runnable {
    final Activity activity;

    ActivityLaunchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListenerDispatcher.dispatchActivityPaused(activity);
    }
}
