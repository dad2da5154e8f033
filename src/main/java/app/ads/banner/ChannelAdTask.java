/*
 * Runnable that marks the request time for the owner's full path, then calls the owner's onReady.
 */
package app.ads.banner;

class ChannelAdTask implements Runnable {

    final BannerAdBase owner;

    ChannelAdTask(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.markRequestTime(owner.getFullPath());
        owner.onReady();
    }
}
