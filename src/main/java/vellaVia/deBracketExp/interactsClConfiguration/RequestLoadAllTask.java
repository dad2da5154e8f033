package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import app.ads.banner.BannerAdBase;

class RequestLoadAllTask implements Runnable {

    @Override
    public void run() {
        Iterator iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = (BannerAdBase) iterator.next();
            ad.requestLoad();
        }
    }
}
