/*
 * Runnable that defers attaching an activity to the banner service; run passes the captured
 * activity to attachActivity.
 */
package app.ads.banner;

import android.app.Activity;

class ActivityStartTask implements Runnable {

    final BannerAdBase service;
    final Activity activity;

    ActivityStartTask(BannerAdBase service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void run() {
        service.attachActivity(activity);
    }
}
