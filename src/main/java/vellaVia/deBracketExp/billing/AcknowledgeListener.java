/*
 * Reports the result of acknowledging one purchase to every registered PurchaseCallback in
 * BillingApi.callbacks. The listener keeps the product id and purchase it was created for. Each
 * callback gets a flag that is true only when its own productId equals that id, so callbacks for
 * other products can tell the event is not theirs.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.resources.Strings;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final BillingApi manager;
    private String productId;
    private Purchase purchase;

    public AcknowledgeListener(BillingApi manager, String productId, Purchase purchase) {
        this.manager = manager;
        this.productId = productId;
        this.purchase = purchase;
    }
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            // Handle the success of the acknowledgement operation.
            for (PurchaseCallback callback : BillingApi.callbacks) {
                callback.onAcknowledged(purchase, callback.productId.equals(productId));
            }
        } else {
            // Handle error responses.
            for (PurchaseCallback callback : BillingApi.callbacks) {
                // An error event carries the name that manager.getSkuName gives for the purchase's
                // first product. A purchase with no products gets an empty string instead, which
                // keeps get(0) from throwing.
                if(purchase.getProducts().size() > 0) {
                    callback.onBillingEvent(CallbackType.ACKNOWLEDGE, billingResult, callback.productId.equals(productId), manager.getSkuName(purchase.getProducts().get(0)));
                } else {
                    callback.onBillingEvent(CallbackType.ACKNOWLEDGE, billingResult, callback.productId.equals(productId), "");
                }
            }
            // The failure is also shown, with its response code and debug message, only in verbose
            // mode.
            if(BillingApi.verbose) {
                BillingApi.showMessage(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 17) + billingResult.getResponseCode() + Strings.decodeSeedFirst((byte) 17, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
