package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class CappedPlacementLoopTaskB implements Runnable {
    final AdManager owner;
    final long startTime;
    final long endTime;

    CappedPlacementLoopTaskB(AdManager owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(
                new byte[] {},
                (byte) 0xb8,
                new byte[] {}
        ));
        boolean scheduled = false;
        Iterator iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = (BannerAdBase) iterator.next();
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
                ad.scheduleLoad(startTime);
            } else {
                Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0xb8,
                        new byte[] {}
                ) + ad.getFullPath());
                if (!scheduled && AdManager.triggerCount < 30) {
                    owner.postDelayedLoad(startTime, endTime);
                    AdManager.triggerCount = AdManager.triggerCount + 1;
                    scheduled = true;
                }
            }
        }
    }
}
