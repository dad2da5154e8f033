/*
 * Runnable that calls prepareLoad on the captured banner service when run.
 */
package app.ads.banner;

class InitTask implements Runnable {

    final BannerAdBase service;

    InitTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.prepareLoad();
    }
}
