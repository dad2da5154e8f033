/*
 * Runnable that handles an ad load result, carrying an error code and message, for one ad type on
 * a BannerAdBase. It looks at that type's pending request collection and then either asks for
 * another request or reports the error through onError. Types other than 3, 4 and 5 do this only
 * while the collection is below BannerAdBase.maxCacheSize. If anything throws, the flag for the
 * type is cleared and the exception message is logged.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.Collection;

class AdLoadResultTask implements Runnable {
    final BannerAdBase ref;
    final int adType;
    final boolean skipRetry;
    final int errorCode;
    final String message;

    AdLoadResultTask(BannerAdBase instance, int adType, boolean skipRetry, int errorCode, String message) {
        this.ref = instance;
        this.adType = adType;
        this.skipRetry = skipRetry;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}),
                    this.ref.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -46) + this.adType);
            // If getQueues returns null, the NullPointerException here is caught below, so the
            // type's flag is cleared and no retry or report is made.
            Collection<AdSlot> cached = this.ref.getQueues(this.adType).pendingRequests;
            // types 3, 4 and 5 only react when nothing is cached
            if (this.adType != 3 && this.adType != 4 && this.adType != 5) {
                // Example: with maxCacheSize 3 and two pending slots, a retry or error report
                // follows; with three or more, only a log line is written.
                if (cached.size() < BannerAdBase.maxCacheSize) {
                    Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}),
                            this.ref.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}) + this.adType);

                    // A retry happens only when skipRetry is false and adLoaded3 is false. The
                    // return stops onError from also firing, so each result leads to either a
                    // retry or an error report, never both.
                    if (!this.skipRetry && !this.ref.adLoaded3) {
                        this.ref.requestAd(this.errorCode, this.adType);
                        return;
                    }
                    this.ref.onError(this.errorCode, this.adType, this.message);
                } else {
                    Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}),
                            this.ref.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}));
                }
            } else if (cached.isEmpty()) {
                if (!this.skipRetry && !this.ref.adLoaded3) {
                    this.ref.requestAd(this.errorCode, this.adType);
                    return;
                }
                this.ref.onError(this.errorCode, this.adType, this.message);
            }
        } catch (Exception e) {
            // Any exception in the branches above, including one thrown by requestAd or onError,
            // ends up here.
            this.ref.setFlagByIndex(this.adType, false);
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -46, new byte[]{}) + this.adType
                            + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -46) + this.errorCode + "\n" + e.getMessage());
        }
    }
}
