/*
 * Runnable that keeps a long delay value given at construction and hands it to
 * BannerAdBase.scheduleLoad when run.
 */
package app.ads.banner;

class DeferredLongTask implements Runnable {
    final BannerAdBase ref;
    final long waitMs;

    DeferredLongTask(BannerAdBase instance, long delay) {
        this.ref = instance;
        this.waitMs = delay;
    }

    @Override
    public void run() {
        this.ref.scheduleLoad(this.waitMs);
    }
}
