/*
 * A repeating main-thread pass over the hub's plugins: each active plugin with auto refresh off
 * gets it turned on and a load scheduled after minDelay. Any other plugin makes the pass post a
 * fresh copy of itself after repeatTime through AdManager.postDelayedLoad.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class CappedLoadLoopTask implements Runnable {
    final AdManager owner;
    final long minDelay;
    final long repeatTime;

    CappedLoadLoopTask(AdManager owner, long minDelay, long repeatTime) {
        this.owner = owner;
        this.minDelay = minDelay;
        this.repeatTime = repeatTime;
    }

    @Override
    public void run() {
        Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(
                new byte[] {},
                (byte) 0xb8,
                new byte[] {}
        ));
        // Keeps the repost to one per pass, however many plugins are not yet ready.
        boolean scheduled = false;
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = iterator.next();
            if (ad.isActive() && !ad.isEnabled()) {
                ad.setAutoRefreshEnabled(true);
                Logger.error(AdManager.TAG, Strings.decodeWithSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) 0xb8
                ) + ad.getFullPath() + Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0xb8,
                        new byte[] {}
                ));
                ad.scheduleLoad(minDelay);
            } else {
                Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0xb8,
                        new byte[] {}
                ) + ad.getFullPath());
                // triggerCount is static and reset to 0 by AdManager.attachTo, so reposts stop
                // after 30: with repeatTime 1000 ms the loop ends about 30 seconds after attach.
                // An empty plugin map ends it at once.
                if (!scheduled && AdManager.triggerCount < 30) {
                    owner.postDelayedLoad(minDelay, repeatTime);
                    AdManager.triggerCount = AdManager.triggerCount + 1;
                    scheduled = true;
                }
            }
        }
    }
}
