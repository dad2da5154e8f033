/*
 * Runnable that, when run, calls onFinish on the banner it holds.
 */
package app.ads.banner;

class RefreshAdTask implements Runnable {
    final BannerAdBase banner;

    RefreshAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.onFinish();
    }
}
