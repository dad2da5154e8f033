package vellaVia.deBracketExp.interactsClConfiguration.lifecycle;

import android.app.Activity;

import app.ads.banner.BannerAdBase;

/**
 * After an ad: finishes the tracked activity when asked and it still runs, and lets the plugin
 * go on in the activity it came back to.
 */
class FinishTask implements Runnable {
    final ActivityTracker tracker;
    final BannerAdBase banner;
    final boolean finishActivity;

    FinishTask(ActivityTracker tracker, BannerAdBase banner, boolean finishActivity) {
        this.tracker = tracker;
        this.banner = banner;
        this.finishActivity = finishActivity;
    }

    @Override
    public void run() {
        Activity activity = tracker.trackedActivity == null ? null : tracker.trackedActivity.get();
        if (finishActivity && activity != null && !tracker.trackedActivityDestroyed) {
            activity.finish();
        }
        if (banner != null) {
            banner.resume();
        }
    }
}
