/*
 * Runnable that logs the banner's full path, loads from that same path, and then asks the banner
 * to schedule another retry, in that order.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class RetryAdTask implements Runnable {
    final BannerAdBase banner;

    RetryAdTask(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}), banner.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -46));

        banner.loadFromPath(banner.getFullPath());
        banner.scheduleRetry();
    }
}
