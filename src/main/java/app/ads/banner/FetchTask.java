/*
 * Runnable that only calls onIdle on the captured banner service.
 */
package app.ads.banner;

class FetchTask implements Runnable {

    final BannerAdBase service;

    FetchTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.onIdle();
    }
}
