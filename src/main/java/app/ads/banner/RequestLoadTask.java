/*
 * Runnable that, when run, asks the banner service it holds to request a load.
 */
package app.ads.banner;

class RequestLoadTask implements Runnable {

    final BannerAdBase service;

    RequestLoadTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.requestLoad();
    }
}
