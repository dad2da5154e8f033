package app.ads.banner;

class RefreshTask implements Runnable {
    final AdInstance ref;

    RefreshTask(AdInstance instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.removeAdView2();
    }
}
