/*
 * Receives the SKU details for a requested product and starts the Play billing purchase screen for
 * the first returned entry. When that entry differs from what the held purchase covers, the
 * purchase's token is attached so the new item replaces it as a subscription update. The launch
 * goes through the static BillingApi.billingClient, not through the billingApi field.
 */
package vellaVia.deBracketExp.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class BillingFlowLauncher implements SkuDetailsResponseListener {
    final BillingApi billingApi;
    final Purchase purchase;
    final Activity activity;

    BillingFlowLauncher(BillingApi billingApi, Purchase purchase, Activity activity) {
        this.billingApi = billingApi;
        this.purchase = purchase;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null or empty list starts no flow, and nothing is reported back.
        if (list != null && !list.isEmpty()) {
            // If the held purchase lists no SKUs, or its first SKU differs from the returned one,
            // the old purchase is replaced by token with proration mode value 1.
            if (this.purchase.getSkus().size() <= 0 || !list.get(0).getSku().equals(this.purchase.getSkus().get(0))) {
                BillingFlowParams build = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(this.purchase.getPurchaseToken()).setReplaceSkusProrationMode(1).build()).setSkuDetails(list.get(0)).build();
                BillingApi.billingClient.launchBillingFlow(this.activity, build);
                return;
            }
            // Same SKU as the held purchase: a plain purchase flow with no update parameters.
            BillingApi.billingClient.launchBillingFlow(this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
        }
    }
}
