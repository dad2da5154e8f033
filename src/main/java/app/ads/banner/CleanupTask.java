package app.ads.banner;

class CleanupTask implements Runnable {
    final AdInstance ref;

    CleanupTask(AdInstance instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.preLoadNativeAds();
    }
}
