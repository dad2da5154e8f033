/*
 * A main-thread pass over the hub's plugins: a plugin that is ready and not waiting is made active
 * and told to load after minDelay. Any other plugin has its ready and closed state logged, and the
 * pass asks PrefetchManager.scheduleRepeat to run again after repeatTime.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class PlacementLoadLoopTask implements Runnable {
    final PrefetchManager owner;
    final long minDelay;
    final long repeatTime;


    PlacementLoadLoopTask(PrefetchManager owner, long minDelay, long repeatTime) {
        this.owner = owner;
        this.minDelay = minDelay;
        this.repeatTime = repeatTime;
    }

    @Override
    public void run() {
        Logger.error(PrefetchManager.TAG, Strings.decodeWithSeed(
                new byte[] {},
                new byte[] {},
                (byte) 0xff
        ));
        // Limits the repeat request to one per pass, however many plugins are not ready.
        boolean scheduled = false;
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = iterator.next();
            if (ad.isReady() && !ad.isWaiting()) {
                ad.setActive(true);
                ad.loadAfterDelay(minDelay);
            } else {
                Logger.error(PrefetchManager.TAG, Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0xff,
                        new byte[] {}
                ) + ad.getFullPath() + Strings.decodeWithSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) 0xff
                ) + ad.isReady() + Strings.decodeWithSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) 0xff
                ) + ad.isClosed() + Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0xff,
                        new byte[] {}
                ));
                // Unlike the AdManager load loop, no counter caps this, so passes keep coming
                // while any plugin stays unready or waiting. With no plugins in the map nothing
                // repeats.
                if (!scheduled) {
                    owner.scheduleRepeat(minDelay, repeatTime);
                    scheduled = true;
                }
            }
        }
    }
}
