/*
 * Reports and repairs banner ads through MediationHub. It logs the plugin count, then each ad's
 * failed flag and the current mode. Only ads that have failed, or all ads when the mode is NORMAL,
 * go past the first check. Such an ad is closed when not active and reloaded through checkAndLoad
 * when isReady3 is false, and both steps can happen to one ad. An exception is logged by message
 * and ends the pass, so later ads are skipped.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class StatusLogTask implements Runnable {
    /**
     * AdManager kept by the constructor; run uses only AdManager.TAG and MediationHub state.
     */
    final AdManager host;

    StatusLogTask(AdManager adManager) {
        host = adManager;
    }

    @Override
    public void run() {
        try {
            Logger.error(AdManager.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -67) + MediationHub.pluginMap.values().size());
            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                Logger.error(AdManager.TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -67, new byte[]{}) + ad.isFailed() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -67) + MediationHub.currentMode());
                // Skips an ad only when it has not failed and the mode is not NORMAL.
                if (!ad.isFailed() && MediationHub.currentMode() != AdMode.NORMAL) {
                    continue;
                }
                if (!ad.isActive()) {
                    Logger.info(AdManager.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -67) + ad.getFullPath() + Strings.decodeSeedFirst((byte) -67, new byte[]{}, new byte[]{}));
                    ad.closeAd(MediationHub.currentActivity);
                }
                if (!ad.isReady3()) {
                    Logger.info(AdManager.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -67) + ad.getFullPath() + Strings.decodeSeedFirst((byte) -67, new byte[]{}, new byte[]{}));
                    ad.checkAndLoad(MediationHub.currentActivity);
                }
            }
        } catch (Exception e) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -67), e.getMessage());
        }
    }
}
