/*
 * Runnable that, when run, calls onLoadFailed on the banner it holds.
 */
package app.ads.banner;

class HideAdTask implements Runnable {
    final BannerAdBase banner;

    HideAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.onLoadFailed();
    }
}
