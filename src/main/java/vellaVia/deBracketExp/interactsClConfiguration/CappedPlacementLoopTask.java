package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class CappedPlacementLoopTask implements Runnable {
    final AdManager owner;
    final long startTime;
    final long endTime;

    CappedPlacementLoopTask(AdManager owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(
                new byte[] {},
                (byte) 0xbd,
                new byte[] {}
        ));
        boolean scheduled = false;
        Iterator iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = (BannerAdBase) iterator.next();
            if (ad.isReady3() && !ad.isLoaded2()) {
                ad.setOverlayAttached(true);
                ad.scheduleShowDelayed(startTime);
            } else {
                Logger.error(AdManager.TAG, Strings.decodeSeedFirst(
                        (byte) 0xbd,
                        new byte[] {},
                        new byte[] {}
                ) + ad.getFullPath());
                if (!scheduled && AdManager.startCount < 30) {
                    ad.checkAndLoad(MediationHub.currentActivity);
                    owner.postDelayedShow(startTime, endTime);
                    AdManager.startCount = AdManager.startCount + 1;
                    scheduled = true;
                }
            }
        }
    }
}
