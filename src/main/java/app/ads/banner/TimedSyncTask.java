/*
 * Runnable that keeps a long delay set at construction and passes it to
 * BannerAdBase.scheduleRefresh when run.
 */
package app.ads.banner;

class TimedSyncTask implements Runnable {
    final BannerAdBase ref;
    final long delayMs;

    TimedSyncTask(BannerAdBase instance, long delay) {
        this.ref = instance;
        this.delayMs = delay;
    }

    @Override
    public void run() {
        this.ref.scheduleRefresh(this.delayMs);
    }
}
