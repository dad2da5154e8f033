/*
 * Runnable that, when run, calls onLoadStarted on the banner it holds.
 */
package app.ads.banner;

class FinishAdTask implements Runnable {
    final BannerAdBase banner;

    FinishAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.onLoadStarted();
    }
}
