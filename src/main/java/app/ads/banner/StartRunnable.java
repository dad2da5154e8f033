/*
 * Runnable that, when run, only calls the owner's onPrepare and passes nothing.
 */
package app.ads.banner;

class StartRunnable implements Runnable {

    final BannerAdBase owner;

    StartRunnable(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onPrepare();
    }
}
