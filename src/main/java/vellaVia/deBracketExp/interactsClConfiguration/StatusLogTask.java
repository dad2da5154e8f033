package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.util.logging.Logger;

import decoder.StringDecoder;

import app.ads.banner.BannerAdBase;

class StatusLogTask implements Runnable {
    final AdManager host;

    StatusLogTask(AdManager adManager) {
        host = adManager;
    }

    @Override
    public void run() {
        try {
            Logger.error(AdManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -67) + prProgress.pluginMap.values().size());
            for (BannerAdBase ad : prProgress.pluginMap.values()) {
                Logger.error(AdManager.TAG, StringDecoder.decode(new byte[]{}, (byte) -67, new byte[]{}) + ad.isFailed() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -67) + prProgress.currentMode());
                if (!ad.isFailed() && prProgress.currentMode() != AdMode.NORMAL) {
                    continue;
                }
                if (!ad.isActive()) {
                    Logger.info(AdManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -67) + ad.getFullPath() + StringDecoder.decode((byte) -67, new byte[]{}, new byte[]{}));
                    ad.closeAd(prProgress.currentActivity);
                }
                if (!ad.isReady3()) {
                    Logger.info(AdManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -67) + ad.getFullPath() + StringDecoder.decode((byte) -67, new byte[]{}, new byte[]{}));
                    ad.showAd4(prProgress.currentActivity);
                }
            }
        } catch (Exception e) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -67), e.getMessage());
        }
    }
}
