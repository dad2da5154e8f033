/*
 * Walks every banner ad in MediationHub.pluginMap, logging the count first. Each ad that is not
 * ready is attached to MediationHub.currentActivity, and each ad that is not closed gets that
 * activity through attachActivity. An ad can pass both checks in the same pass. Once the loop
 * ends, the PrefetchManager passed to the constructor is initialised. Any exception is logged by
 * message, which skips the remaining ads and that init call.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class ClientSyncTask implements Runnable {
    /**
     * PrefetchManager whose init runs after all ads are processed.
     */
    final PrefetchManager host;

    ClientSyncTask(PrefetchManager manager) {
        host = manager;
    }

    @Override
    public void run() {
        try {
            Logger.error(PrefetchManager.TAG, Strings.decode(new byte[]{}, new byte[]{}) + MediationHub.pluginMap.values().size());
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                if (!ad.isReady()) {
                    Logger.info(PrefetchManager.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0) + ad.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0));
                    ad.attach(MediationHub.currentActivity);
                }
                if (!ad.isClosed()) {
                    Logger.info(PrefetchManager.TAG, Strings.decode(new byte[]{}, new byte[]{}) + ad.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0));
                    ad.attachActivity(MediationHub.currentActivity);
                }
            }
            host.init();
        } catch (Exception e) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0), e.getMessage());
        }
    }
}
