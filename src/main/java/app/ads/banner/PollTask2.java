package app.ads.banner;

class PollTask2 implements Runnable {

    final BannerAdBase service;

    PollTask2(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.requestLoad();
    }
}
