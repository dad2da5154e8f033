/*
 * Runnable that, when run, asks its banner to schedule the automatic refresh.
 */
package app.ads.banner;

class ShowAdTask implements Runnable {
    final BannerAdBase banner;

    ShowAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.scheduleAutoRefresh();
    }
}
