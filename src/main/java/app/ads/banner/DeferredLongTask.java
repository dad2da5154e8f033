package app.ads.banner;

class DeferredLongTask implements Runnable {
    final AdInstance ref;
    final long waitMs;

    DeferredLongTask(AdInstance instance, long delay) {
        this.ref = instance;
        this.waitMs = delay;
    }

    @Override
    public void run() {
        this.ref.scheduleAfter2(this.waitMs);
    }
}
