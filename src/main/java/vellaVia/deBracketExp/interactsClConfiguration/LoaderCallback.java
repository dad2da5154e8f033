/*
 * Two-outcome callback for AdDisplayManager: onFirst logs and then resets all ads through
 * AdDisplayManager.resetAds(), while onSecond only logs.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.DualCallback;

class LoaderCallback implements DualCallback {
    final AdDisplayManager owner;

    LoaderCallback(AdDisplayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFirst() {
        Logger.error(AdDisplayManager.getLogTag(), Strings.decodeSeedFirst(
                (byte) 0x1d,
                new byte[] {},
                new byte[] {}
        ));
        // Only the first outcome resets state, and neither method reads the stored owner
        // reference.
        AdDisplayManager.resetAds();
    }

    @Override
    public void onSecond() {
        Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithSeed(
                new byte[] {},
                new byte[] {},
                (byte) 0x1d
        ));
    }
}
