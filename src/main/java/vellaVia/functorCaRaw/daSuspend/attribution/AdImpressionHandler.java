/*
 * Sends an ad impression record to the Tenjin SDK impression call that matches its network label,
 * and logs after each report.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import com.tenjin.android.TenjinSDK;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.function.Consumer;

class AdImpressionHandler implements Consumer<AdImpressionData> {

    @Override
    public void accept(AdImpressionData data) {
        TenjinSDK sdkInstance = TenjinTracker.getSdk();
        // The label is compared first. A null adNetwork throws here, and a label that matches
        // neither string is dropped with no report and no log.
        if (data.adNetwork.equals(Strings.decodeSeedFirst((byte) 6, new byte[]{},new byte[]{}))) {
            sdkInstance.eventAdImpressionAppLovin(data.adValue);
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 6), Strings.decodeSeedFirst((byte) 6, new byte[]{},new byte[]{}));
        } else if (data.adNetwork.equals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 6))) {
            sdkInstance.eventAdImpressionTopOn(data.adValue);
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 6), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 6));
        }
    }
}
