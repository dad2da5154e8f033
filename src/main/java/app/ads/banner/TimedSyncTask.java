package app.ads.banner;

class TimedSyncTask implements Runnable {
    final AdInstance ref;
    final long delayMs;

    TimedSyncTask(AdInstance instance, long delay) {
        this.ref = instance;
        this.delayMs = delay;
    }

    @Override
    public void run() {
        this.ref.scheduleRefresh(this.delayMs);
    }
}
