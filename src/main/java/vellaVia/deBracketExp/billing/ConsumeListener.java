/*
 * Reports the result of consuming one purchase to every registered PurchaseCallback. On success
 * each callback gets the purchase and its token; on failure each gets a CONSUME billing event. The
 * boolean argument is true only when the callback's productId matches the id this listener was
 * built with.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import app.resources.Strings;

class ConsumeListener implements com.android.billingclient.api.ConsumeResponseListener {

    final BillingApi manager;
    private String productId;
    private Purchase purchase;

    public ConsumeListener(BillingApi manager, String productId, Purchase purchase) {
        this.manager = manager;
        this.productId = productId;
        this.purchase = purchase;
    }
    @Override
    public void onConsumeResponse(BillingResult billingResult, String  purchaseToken) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            // Handle the success of the consume operation.
            for (PurchaseCallback callback : BillingApi.callbacks) {
                // purchaseToken is the value handed back with the consume response, not read from
                // the stored purchase.
                callback.onConsumed(purchase, purchaseToken, callback.productId.equals(productId));
            }
        } else {
            // Handle error responses.
            for(PurchaseCallback callback: BillingApi.callbacks){
                callback.onBillingEvent(CallbackType.CONSUME, billingResult, callback.productId.equals(productId), null);
            }
            // Only in verbose mode is the failure also shown, with its response code and debug
            // message.
            if(BillingApi.verbose) {
                BillingApi.showMessage(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 6, new byte[]{}) + billingResult.getResponseCode() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 6, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
