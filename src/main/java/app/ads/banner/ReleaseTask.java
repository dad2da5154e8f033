/*
 * Runnable whose single action is calling releaseAdNative on its BannerAdBase.
 */
package app.ads.banner;

class ReleaseTask implements Runnable {
    final BannerAdBase ref;

    ReleaseTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.releaseAdNative();
    }
}
