/*
 * Runnable that marks the first load for the owner's full path, then reports an impression for the
 * activity captured at construction.
 */
package app.ads.banner;

import android.app.Activity;

class ActivityAdTask implements Runnable {

    final BannerAdBase owner;
    final Activity activity;

    ActivityAdTask(BannerAdBase owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.markFirstLoad(owner.getFullPath());
        owner.onAdImpression(activity);
    }
}
