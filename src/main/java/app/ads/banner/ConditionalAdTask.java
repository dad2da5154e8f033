/*
 * Runnable gated on the owner's finished flag. When the flag is set, it logs at info level, marks
 * the first dismiss for the full path and calls onSdkInit. Otherwise it only logs an error with
 * the path and the owner's ready flag.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ConditionalAdTask implements Runnable {

    final BannerAdBase owner;

    ConditionalAdTask(BannerAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.finished) {
            Logger.info(Strings.decodeSeedFirst((byte) -45, new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -45, new byte[]{}));
            owner.markFirstDismiss(owner.getFullPath());
            owner.onSdkInit();
        } else {
            Logger.error(Strings.decodeSeedFirst((byte) -45, new byte[]{}, new byte[]{}), owner.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -45) + owner.ready);
        }
    }
}
