/*
 * Starts a load on its BannerAdBase only when configCache2 is true, recording a load mark for the
 * full path before prepareLoad. Otherwise it only logs the path and the flag, and nothing is
 * loaded.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PendingLoadTask implements Runnable {
    final BannerAdBase ref;

    PendingLoadTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        if (this.ref.configCache2) {
            this.ref.markLoad(this.ref.getFullPath());
            this.ref.prepareLoad();
        } else {
            Logger.error(Strings.decodeSeedFirst((byte) -45, new byte[]{},
                    new byte[]{}), this.ref.getFullPath()
                    + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -45, new byte[]{}) + this.ref.configCache2);
        }
    }
}
