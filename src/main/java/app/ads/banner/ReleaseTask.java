package app.ads.banner;

class ReleaseTask implements Runnable {
    final AdInstance ref;

    ReleaseTask(AdInstance instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.releaseAdNative();
    }
}
