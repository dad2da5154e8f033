package app.ads.banner;

class PauseTask implements Runnable {
    final BannerAdBase ref;

    PauseTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.markEnd2(this.ref.getFullPath());
        this.ref.onReady();
    }
}
