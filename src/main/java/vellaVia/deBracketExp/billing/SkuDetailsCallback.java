/*
 * Receives the product details answer for one InAppSkuQueryTask and hands it to that task's
 * callback, tagged with the task's skuType. A non-OK code or a null list becomes a SKU_DETAILS
 * billing event and ends the method. Otherwise the debug message, the list size and each sku are
 * logged, and then the list goes to onSkuDetailsLoaded.
 */
package vellaVia.deBracketExp.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.List;

class SkuDetailsCallback implements SkuDetailsResponseListener {

    final InAppSkuQueryTask request;

    SkuDetailsCallback(InAppSkuQueryTask request) {
        this.request = request;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
        // A null list counts as a failure even when the code is OK, so onSkuDetailsLoaded is never
        // called with null.
        if (billingResult.getResponseCode() != BillingResponseCode.OK || skuDetailsList == null) {
            // Only the single callback held by the request is told, so the match flag here is
            // always true.
            request.callback.onBillingEvent(CallbackType.SKU_DETAILS, billingResult, true, request.skuType);
            if (BillingApi.verbose) {
                BillingApi.showMessage(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 18, new byte[]{}) + billingResult.getResponseCode() + Strings.decodeSeedFirst((byte) 18, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }
            return;
        }

        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 18, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 18) + billingResult.getDebugMessage());
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 18, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 18, new byte[]{}) + skuDetailsList.size());

        for (SkuDetails productDetails : skuDetailsList) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 18, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 18, new byte[]{}) + productDetails.getSku());
        }

        request.callback.onSkuDetailsLoaded(request.skuType, skuDetailsList, true);
    }
}
