/*
 * A posted task that calls its plugin's refreshAd when the hub runs it.
 */
package app.ads.banner;

class AdRefreshTask implements Runnable {

    final BannerAdBase service;

    AdRefreshTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.refreshAd();
    }
}
