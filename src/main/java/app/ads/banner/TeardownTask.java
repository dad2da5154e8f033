/*
 * Runnable that calls onAdHidden on the captured banner service when run.
 */
package app.ads.banner;

class TeardownTask implements Runnable {

    final BannerAdBase service;

    TeardownTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.onAdHidden();
    }
}
