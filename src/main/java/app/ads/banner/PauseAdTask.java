/*
 * Runnable that, when run, calls resetState on the banner it holds.
 */
package app.ads.banner;

class PauseAdTask implements Runnable {
    final BannerAdBase banner;

    PauseAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.resetState();
    }
}
