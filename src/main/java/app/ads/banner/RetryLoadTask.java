/*
 * Runnable that records the full path through markLoadStart, then calls onAdLoaded on the service.
 */
package app.ads.banner;

class RetryLoadTask implements Runnable {

    final BannerAdBase service;

    RetryLoadTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.markLoadStart(service.getFullPath());
        service.onAdLoaded();
    }
}
