/*
 * Runnable that, when run, calls scheduleLoad on the banner it holds.
 */
package app.ads.banner;

class StartAdTask implements Runnable {
    final BannerAdBase banner;

    StartAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.scheduleLoad();
    }
}
