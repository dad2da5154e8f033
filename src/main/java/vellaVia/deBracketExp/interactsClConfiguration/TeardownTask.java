/*
 * Runnable that, for every ad in MediationHub's plugin map, logs its path, dismisses its overlay,
 * schedules a refresh and resets its state, in that order.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class TeardownTask implements Runnable {
    TeardownTask() {
    }

    @Override
    public void run() {
        try {
            Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
            while (iterator.hasNext()) {
                BannerAdBase ad = iterator.next();
                Logger.error(deriAtomic.getLogTag(), ad.getFullPath() + Strings.decodeWithKeyFirst(
                        new byte[] {},
                        (byte) 0x9f,
                        new byte[] {}
                ));
                ad.dismissOverlay();
                ad.scheduleRefresh3();
                ad.resetState();
            }
        } catch (Exception ex) {
            Logger.debug(Strings.decodeWithKeyFirst(
                    new byte[] {},
                    (byte) 0x9f,
                    new byte[] {}
            ), ex.getMessage());
        }
    }
}
