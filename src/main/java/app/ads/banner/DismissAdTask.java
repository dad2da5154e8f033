/*
 * Runnable that, when run, calls checkAndShow on the banner it holds.
 */
package app.ads.banner;

class DismissAdTask implements Runnable {
    final BannerAdBase banner;

    DismissAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.checkAndShow();
    }
}
