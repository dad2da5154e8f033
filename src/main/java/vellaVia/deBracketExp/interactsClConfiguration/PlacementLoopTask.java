/*
 * Runnable that walks every ad in MediationHub's shared plugin map and marks each closed ad that
 * is not yet ready as pending, scheduling it after minDelay. Any other ad is logged with its path,
 * ready state and closed state. The first such ad in a pass makes the owning PrefetchManager
 * schedule another run with minDelay and waitTime. No counter limits how often this reschedules.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class PlacementLoopTask implements Runnable {
    final PrefetchManager owner;
    final long minDelay;
    final long waitTime;


    PlacementLoopTask(PrefetchManager owner, long minDelay, long waitTime) {
        this.owner = owner;
        this.minDelay = minDelay;
        this.waitTime = waitTime;
    }

    @Override
    public void run() {
        Logger.error(PrefetchManager.TAG, Strings.decodeSeedFirst(
                (byte)0x00,
                new byte[] {},
                new byte[] {}
        ));
        boolean scheduled = false;
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase ad = iterator.next();
            // Both conditions must hold. A closed ad that is already ready, or any ad that is not
            // closed, falls to the else branch and can trigger rescheduling.
            if (ad.isClosed() && !ad.isReady2()) {
                ad.markPending(true);
                ad.scheduleDelayed(minDelay);
            } else {
                Logger.error(PrefetchManager.TAG, Strings.decodeWithKeyFirst(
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
                // Posts one reschedule per pass however many ads fail; for example, three failing
                // ads log three lines but post a single delayed run.
                if (!scheduled) {
                    owner.scheduleDelayed(minDelay, waitTime);
                    scheduled = true;
                }
            }
        }
    }
}
