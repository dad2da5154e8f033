/*
 * Hides the ad of every plugin in the hub's map, then clears ThrottleBase.flagged.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import app.ads.banner.BannerAdBase;

class StopTask implements Runnable {
    @Override
    public void run() {
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();

        while (iterator.hasNext()) {
            BannerAdBase plugin = iterator.next();
            plugin.hideAd();
        }

        ThrottleBase.flagged = false;
    }
}
