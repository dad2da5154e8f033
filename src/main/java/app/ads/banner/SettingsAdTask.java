/*
 * Runnable that records start times for the owner's full path and then calls the owner's
 * onAdStarted.
 */
package app.ads.banner;

class SettingsAdTask implements Runnable {

    final BannerAdBase owner;

    SettingsAdTask(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordStartTimes(owner.getFullPath());
        owner.onAdStarted();
    }
}
