/*
 * Runnable that calls showAfterDelay on the service, with the delay in milliseconds fixed at
 * construction.
 */
package app.ads.banner;

class DelayedRetryTask implements Runnable {

    final BannerAdBase service;
    final long delayMillis;

    DelayedRetryTask(BannerAdBase service, long delayMillis) {
        this.service = service;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        service.showAfterDelay(delayMillis);
    }
}
