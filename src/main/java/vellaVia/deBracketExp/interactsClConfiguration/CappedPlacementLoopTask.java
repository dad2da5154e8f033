/*
 * Runnable that walks every ad in MediationHub's shared plugin map and schedules each one that is
 * ready but not yet loaded to show after minDelay, marking its overlay as attached. An ad that
 * fails that test is logged with its path. The first such ad in a pass is asked to load against
 * the current activity, and the owning AdManager posts another delayed run. Those retries are
 * counted in the static AdManager.startCount.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class CappedPlacementLoopTask implements Runnable {
    final AdManager owner;
    final long minDelay;
    final long waitTime;

    CappedPlacementLoopTask(AdManager owner, long minDelay, long waitTime) {
        this.owner = owner;
        this.minDelay = minDelay;
        this.waitTime = waitTime;
    }

    @Override
    public void run() {
        Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(
                new byte[] {},
                (byte) 0xbd,
                new byte[] {}
        ));
        // Guards so that only one retry is posted per pass, even when several ads fail the check.
        boolean scheduled = false;
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = iterator.next();
            if (ad.isReady3() && !ad.isLoaded2()) {
                ad.setOverlayAttached(true);
                ad.scheduleShowDelayed(minDelay);
            } else {
                Logger.error(AdManager.TAG, Strings.decodeSeedFirst(
                        (byte) 0xbd,
                        new byte[] {},
                        new byte[] {}
                ) + ad.getFullPath());
                // Allows at most one retry per pass, and none once startCount reaches 30. For
                // example, at 29 one more retry is posted and the count becomes 30, after which
                // failing ads are only logged.
                if (!scheduled && AdManager.startCount < 30) {
                    ad.checkAndLoad(MediationHub.currentActivity);
                    owner.postDelayedShow(minDelay, waitTime);
                    AdManager.startCount = AdManager.startCount + 1;
                    scheduled = true;
                }
            }
        }
    }
}
