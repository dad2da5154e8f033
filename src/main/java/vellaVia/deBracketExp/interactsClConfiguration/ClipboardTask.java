package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

/**
 * Loads the interstitial of every chosen plugin again, for the current activity.
 */
class ClipboardTask implements Runnable {
    @Override
    public void run() {
        for (BannerAdBase ad : prProgress.pluginMap.values()) {
            if (ad.isFailed() || prProgress.getState() == AdMode.IDLE) {
                ad.checkAndLoad(prProgress.currentActivity);
            }
        }
    }
}
