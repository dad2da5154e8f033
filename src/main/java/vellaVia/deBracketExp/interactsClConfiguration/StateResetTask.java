package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.util.logging.Logger;

import decoder.StringDecoder;

import app.ads.banner.BannerAdBase;

class StateResetTask implements Runnable {
    @Override
    public void run() {
        Logger.error(loaderSubroutineCon.getTag(), StringDecoder.decode(new byte[]{}, (byte) 96, new byte[]{}));
        for (BannerAdBase ad : prProgress.pluginMap.values()) {
            ad.reset();
            ad.scheduleRefresh2();
            ad.scheduleLoad();
            ad.scheduleRefresh4();
            ad.checkAndShow();
            ad.scheduleInitialCheck();
        }
    }
}
