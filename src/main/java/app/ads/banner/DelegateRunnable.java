/*
 * Runnable wrapper that calls the owner's runPendingTask and does nothing else.
 */
package app.ads.banner;

class DelegateRunnable implements Runnable {

    final BannerAdBase owner;

    DelegateRunnable(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runPendingTask();
    }
}
