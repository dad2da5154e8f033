/*
 * Runnable that records an end mark for the instance's full path with markEnd, then calls onReady,
 * in that order.
 */
package app.ads.banner;

class PauseTask implements Runnable {
    final BannerAdBase ref;

    PauseTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        this.ref.markEnd(this.ref.getFullPath());
        this.ref.onReady();
    }
}
