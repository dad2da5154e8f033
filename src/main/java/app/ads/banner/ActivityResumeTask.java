/*
 * Runnable that defers showing the banner in a given activity; run hands the captured activity to
 * the service's showInActivity.
 */
package app.ads.banner;

import android.app.Activity;

class ActivityResumeTask implements Runnable {

    final BannerAdBase service;
    final Activity activity;

    ActivityResumeTask(BannerAdBase service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void run() {
        service.showInActivity(activity);
    }
}
