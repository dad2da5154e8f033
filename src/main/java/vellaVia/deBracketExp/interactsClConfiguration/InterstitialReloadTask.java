package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

/**
 * Loads the interstitial of every chosen plugin again, for the current activity.
 */
class InterstitialReloadTask implements Runnable {
    @Override
    public void run() {
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            if (ad.isFailed() || MediationHub.getState() == AdMode.IDLE) {
                ad.checkAndLoad(MediationHub.currentActivity);
            }
        }
    }
}
