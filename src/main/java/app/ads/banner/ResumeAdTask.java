/*
 * Runnable that, when run, calls scheduleLoad on the banner it holds.
 */
package app.ads.banner;

class ResumeAdTask implements Runnable {
    final BannerAdBase banner;

    ResumeAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.scheduleLoad();
    }
}
