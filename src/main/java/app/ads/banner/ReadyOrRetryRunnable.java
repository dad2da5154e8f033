/*
 * Runnable gated on the owner's active2 flag. When the flag is true, it marks the second load for
 * the full path and calls onAdClosed. When it is false, it logs an error with the path and the
 * flag's value.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ReadyOrRetryRunnable implements Runnable {

    final BannerAdBase owner;

    ReadyOrRetryRunnable(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.active2) {
            owner.markSecondLoad(owner.getFullPath());
            owner.onAdClosed();
        } else {
            Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}),
                    owner.getFullPath() +
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}) +
                    owner.active2);
        }
    }
}
