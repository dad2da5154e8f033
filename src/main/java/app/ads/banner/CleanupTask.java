/*
 * Runnable whose single action is calling preLoadNativeAds on its BannerAdBase.
 */
package app.ads.banner;

class CleanupTask implements Runnable {
    final BannerAdBase ref;

    CleanupTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.preLoadNativeAds();
    }
}
