/*
 * Sends a SKU details reply to every callback in BillingApi.callbacks, telling each whether its
 * productId equals the product this query was made for. A non-OK code or a null list becomes an
 * ERROR billing event, plus an on-screen message when BillingApi.verbose is set. Otherwise the
 * details are logged and delivered through onSkuDetailsLoaded together with the query's skuType.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.resources.Strings;

import vellaVia.deBracketExp.common.util.Logger;

import java.util.List;

class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    final BillingApi billingApi;
    private String skuType;
    private String productId;

    public SkuDetailsResponseHandler(BillingApi billingApi, String skuType, String productId) {
        this.billingApi = billingApi;
        this.skuType = skuType;
        this.productId = productId;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Errors reach all callbacks, not only the matching one; the boolean lets each decide
        // whether the failure concerns its product.
        if (billingResult.getResponseCode() != BillingResponseCode.OK || list == null) {
            for (PurchaseCallback purchaseCallback : BillingApi.callbacks) {
                purchaseCallback.onBillingEvent(CallbackType.ERROR, billingResult, purchaseCallback.productId.equals(this.productId), this.skuType);
            }
            if (BillingApi.verbose) {
                // The message carries the response code and debug text; both branches return, so
                // no callback also gets details.
                BillingApi.showMessage(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -94, new byte[]{}) + billingResult.getResponseCode() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -94, new byte[]{}) + billingResult.getDebugMessage());
                return;
            }
            return;
        }
        // Success path: logs the debug message, the count and each SKU before notifying callbacks.
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -94, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -94, new byte[]{}) + billingResult.getDebugMessage());
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -94, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -94) + list.size());
        for (SkuDetails skuDetails : list) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -94, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -94) + skuDetails.getSku());
        }
        for (PurchaseCallback purchaseCallback : BillingApi.callbacks) {
            // An OK reply with an empty list still reaches every callback, with an empty list.
            purchaseCallback.onSkuDetailsLoaded(this.skuType, list, purchaseCallback.productId.equals(this.productId));
        }
    }
}
