/*
 * Requests details for exactly one SKU of the given type and hands the reply straight to the
 * caller's listener. If BillingApi's static client is null it returns silently, so the listener is
 * never called.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

class SingleSkuQueryTask implements Runnable {
    final BillingApi billingApi;
    final String sku;
    final String skuType;
    final SkuDetailsResponseListener listener;

    SingleSkuQueryTask(BillingApi billingApi, String sku, String skuType, SkuDetailsResponseListener listener) {
        this.billingApi = billingApi;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingApi.billingClient == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.sku);
        // Always true here, because the sku was just added, so the query covers exactly that one
        // entry.
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(this.skuType);
            BillingApi.billingClient.querySkuDetailsAsync(newBuilder.build(), this.listener);
        }
    }
}
