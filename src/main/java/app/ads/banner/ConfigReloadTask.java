/*
 * Runnable that records the service's full path through markShown, then calls onDetach, in that
 * order.
 */
package app.ads.banner;

class ConfigReloadTask implements Runnable {

    final BannerAdBase service;

    ConfigReloadTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.markShown(service.getFullPath());
        service.onDetach();
    }
}
