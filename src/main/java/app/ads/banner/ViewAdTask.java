/*
 * Runnable that marks the start for the owner's full path, then calls onRewardGranted.
 */
package app.ads.banner;

class ViewAdTask implements Runnable {

    final BannerAdBase owner;

    ViewAdTask(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.markStart(owner.getFullPath());
        owner.onRewardGranted();
    }
}
