/*
 * Runnable that, once the mediation SDK is up, marks deriAtomic as pending and dismisses the
 * overlay of every ad in MediationHub's plugin map. If the SDK is neither started nor initialized,
 * it logs, calls deriAtomic.qualifiedTe() instead and touches no ad.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.Iterator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class ConfirmAndRunTask implements Runnable {
    ConfirmAndRunTask() {
    }

    @Override
    public void run() {
        if (!MediationHub.sdkStarted && !MediationHub.isInitialized()) {
            Logger.debug(Strings.decodeSeedFirst(
                    (byte)0x9e,
                    new byte[] {},
                    new byte[] {}
            ), Strings.decodeSeedFirst(
                    (byte)0x9e,
                    new byte[] {},
                    new byte[] {}
            ));
            deriAtomic.qualifiedTe();
            return;
        }

        // Set before the loop, so the flag stays true even if dismissing an ad throws partway
        // through.
        deriAtomic.qualifiedPending = true;
        try {
            Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
            while (iterator.hasNext()) {
                BannerAdBase ad = iterator.next();
                Logger.error(deriAtomic.getLogTag(), ad.getFullPath() + Strings.decodeWithSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) 0x9e
                ));
                ad.dismissOverlay();
            }
        } catch (Exception ex) {
            Logger.debug(Strings.decodeWithSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) 0x9e
            ), ex.getMessage());
        }
    }
}
