package app.ads.banner;

class RefreshTask2 implements Runnable {

    final BannerAdBase service;

    RefreshTask2(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.refreshAd();
    }
}
