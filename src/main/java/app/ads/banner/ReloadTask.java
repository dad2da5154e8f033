/*
 * Runnable that records the service's full path through markFirstLoad2, then calls onError.
 */
package app.ads.banner;

class ReloadTask implements Runnable {

    final BannerAdBase service;

    ReloadTask(BannerAdBase service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.markFirstLoad2(service.getFullPath());
        service.onError();
    }
}
