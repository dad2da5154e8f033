/*
 * Chooses one of BillingApi's two static SKU lists by comparing skuType with two decoded
 * constants. It then queries their details, passing the reply to a SkuDetailsCallback built around
 * this task. When no client exists, the task instead reports an error to the single callback it
 * holds.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.SkuDetailsParams;

import app.resources.Strings;

import java.util.ArrayList;

class InAppSkuQueryTask implements Runnable {
    final BillingApi billingApi;
    final PurchaseCallback callback;
    final String skuType;

    InAppSkuQueryTask(BillingApi billingApi, PurchaseCallback callback, String skuType) {
        this.billingApi = billingApi;
        this.callback = callback;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        // With no client yet, the callback gets ERROR with its flag set true, and no query runs.
        if (BillingApi.billingClient == null) {
            this.callback.onError(CallbackType.ERROR, true);
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (this.skuType.equals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36))) {
            arrayList.addAll(BillingApi.primarySkus);
        } else if (this.skuType.equals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -36, new byte[]{}))) {
            arrayList.addAll(BillingApi.secondarySkus);
        }
        // If skuType matches neither constant, or the chosen list is empty, nothing is queried and
        // the callback is never called.
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(this.skuType);
            BillingApi.billingClient.querySkuDetailsAsync(newBuilder.build(), new SkuDetailsCallback(this));
        }
    }
}
