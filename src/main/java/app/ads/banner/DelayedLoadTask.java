/*
 * Runnable that, when run, asks the banner service to schedule a load after the delay it was built
 * with.
 */
package app.ads.banner;

class DelayedLoadTask implements Runnable {

    final BannerAdBase service;
    final long delayMillis;

    DelayedLoadTask(BannerAdBase service, long delayMillis) {
        this.service = service;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        service.scheduleLoad(delayMillis);
    }
}
