/*
 * Runnable whose single action is calling releaseResources on its BannerAdBase.
 */
package app.ads.banner;

class DestroyTask implements Runnable {
    final BannerAdBase ref;

    DestroyTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.releaseResources();
    }
}
