/*
 * Runnable that calls onHostStart on the captured banner service when run.
 */
package app.ads.banner;

class ServiceTask implements Runnable {

    final BannerAdBase service;

    ServiceTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.onHostStart();
    }
}
