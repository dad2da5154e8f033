/*
 * Goes through every plugin in MediationHub.pluginMap, in the map's iteration order, and asks each
 * one to start loading its ad.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import app.ads.banner.BannerAdBase;

class RequestLoadAllTask implements Runnable {

    @Override
    public void run() {
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = iterator.next();
            ad.requestLoad();
        }
    }
}
