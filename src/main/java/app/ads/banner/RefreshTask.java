/*
 * Runnable whose single action is calling hideAd on its BannerAdBase.
 */
package app.ads.banner;

class RefreshTask implements Runnable {
    final BannerAdBase ref;

    RefreshTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.hideAd();
    }
}
