package app.ads.banner;

class DelayedTask2 implements Runnable {

    final BannerAdBase service;
    final long delayMillis;

    DelayedTask2(BannerAdBase service, long delayMillis) {
        this.service = service;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        service.scheduleLoad(delayMillis);
    }
}
