/*
 * Delayed follow-up posted by NativeAdShowTask: it reaches the BannerAdBase through the
 * PendingAdSwapTask parent, releases the holder for the shown slot, then logs.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class AdRemovalTask implements Runnable {
    final NativeAdShowTask parent;

    AdRemovalTask(NativeAdShowTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.ref.releaseHolder(this.parent.slot);
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 55),
                Strings.decodeSeedFirst((byte) 55, new byte[]{}, new byte[]{}));
    }
}
