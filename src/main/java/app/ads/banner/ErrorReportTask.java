/*
 * Decides whether a load error is only logged or passed to the service's onLoadFailed, judged by
 * the error code and the current network state. The checks run in order, and the first match logs
 * the service's full path and returns.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.resources.Strings;

class ErrorReportTask implements Runnable {

    final BannerAdBase service;
    final int code;
    final int adType;
    final long timestamp;

    ErrorReportTask(BannerAdBase service, int code, int adType, long timestamp) {
        this.service = service;
        this.code = code;
        this.adType = adType;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // Codes 0, 8 and 10 are only logged while the network is ready or the service's adLoaded3
        // is set.
        if (NetworkMonitor.isNetworkReady() || service.adLoaded3) {
            if (code == 0 || code == 8 || code == 10) {
                Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}), service.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}));
                return;
            }
        }

        // Code 1 is only logged while Wi-Fi is connected.
        if (NetworkMonitor.isWifiConnected()) {
            if (code == 1) {
                Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}), service.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}));
                return;
            }
        }

        // Codes 2, 6, 7 and 9 are only logged while cellular is connected.
        if (NetworkMonitor.isCellularConnected()) {
            if (code == 2 || code == 6 || code == 7 || code == 9){
                Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}), service.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}));
                return;
            }
        }

        // Codes 3, 4 and 5 are only logged while a VPN is active.
        if (NetworkMonitor.isVpnActive()) {
            if (code == 3 || code == 4 || code == 5) {
                Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}), service.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46,  new byte[]{}));
                return;
            }
        }

        // Reached by any other code, or when a code's network condition fails; for example, code 1
        // on cellular without Wi-Fi ends here. Note that adType comes before code.
        service.onLoadFailed(adType, code, timestamp);
    }
}
