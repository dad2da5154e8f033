/*
 * Chooses BillingApi's primary or secondary SKU list by matching skuType against two decoded
 * constants, then queries their details. The reply goes to a SkuDetailsResponseHandler, which
 * tells every registered callback. The product id travels along so each callback can tell whether
 * the result is for its product.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.SkuDetailsParams;

import app.resources.Strings;

import java.util.ArrayList;

class SkuQueryTask implements Runnable {
    final BillingApi billingApi;
    final String productId;
    final String skuType;

    SkuQueryTask(BillingApi billingApi, String productId, String skuType) {
        this.billingApi = billingApi;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        // With no client, every registered callback gets onError, flagged true only for the one
        // whose productId matches.
        if (BillingApi.billingClient == null) {
            for (PurchaseCallback purchaseCallback : BillingApi.callbacks) {
                purchaseCallback.onError(CallbackType.ERROR, purchaseCallback.productId.equals(this.productId));
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (this.skuType.equals(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36))) {
            arrayList.addAll(BillingApi.primarySkus);
        } else if (this.skuType.equals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -36, new byte[]{}))) {
            arrayList.addAll(BillingApi.secondarySkus);
        }
        // An unmatched skuType or an empty chosen list means no query and no callback at all.
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(this.skuType);
            BillingApi.billingClient.querySkuDetailsAsync(newBuilder.build(), new SkuDetailsResponseHandler(this.billingApi, this.skuType, this.productId));
        }
    }
}
