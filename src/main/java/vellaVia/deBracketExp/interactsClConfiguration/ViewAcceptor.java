/*
 * Consumer that shows a banner ad on the main thread in the current activity, then sets its value
 * to 0.0. When built with logShown true, it also passes the ad's path to deriAtomic.logMessage.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class ViewAcceptor extends ViewConsumer {
    final boolean logShown;

    ViewAcceptor(boolean logShown) {
        this.logShown = logShown;
    }

    @Override
    public void accept(BannerAdBase ad) {
        Logger.error(AdDisplayManager.getLogTag(),
                ad.getFullPath() + Strings.decodeSeedFirst((byte)96, new byte[]{},
                        new byte[]{}));
        ad.showOnMainThread(MediationHub.currentActivity);
        ad.setValue(0.0);
        if (logShown) {
            deriAtomic.logMessage(ad.getFullPath());
        }
    }
}
