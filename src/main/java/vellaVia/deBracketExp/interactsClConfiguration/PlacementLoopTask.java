package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class PlacementLoopTask implements Runnable {
    final PrefetchManager owner;
    final long startTime;
    final long endTime;


    PlacementLoopTask(PrefetchManager owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        Logger.error(PrefetchManager.TAG3, Strings.decodeSeedFirst(
                (byte)0x00,
                new byte[] {},
                new byte[] {}
        ));
        boolean scheduled = false;
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = iterator.next();
            if (ad.isClosed() && !ad.isReady2()) {
                ad.markPending(true);
                ad.scheduleDelayed(startTime);
            } else {
                Logger.error(PrefetchManager.TAG3, Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0x00,
                        new byte[] {}
                ) + ad.getFullPath() + Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0x00,
                        new byte[] {}
                ) + ad.isReady() + Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0x00,
                        new byte[] {}
                ) + ad.isClosed() + Strings.decodeWithSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) 0x00
                ));
                if (!scheduled) {
                    owner.scheduleDelayed(startTime, endTime);
                    scheduled = true;
                }
            }
        }
    }
}
