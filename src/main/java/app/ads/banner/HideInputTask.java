package app.ads.banner;

class HideInputTask implements Runnable {
    final BannerAdBase ref;

    HideInputTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.releaseAdNative();
    }
}
