/*
 * Logs once, then takes every banner ad in MediationHub.pluginMap through reset, load scheduling,
 * auto refresh, a show check and an initial check, in that order.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class StateResetTask implements Runnable {
    @Override
    public void run() {
        Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96, new byte[]{}));
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            ad.reset();
            ad.scheduleLoad();
            ad.scheduleLoad();
            ad.scheduleAutoRefresh();
            ad.checkAndShow();
            ad.scheduleInitialCheck();
        }
    }
}
