/*
 * Handles a purchases query result in two steps. First it hands the whole list to
 * BillingApi.processPurchases, with the product id resolved from the activity and a decoded type
 * constant. Then it passes each purchase to processPurchase with a developer payload. skus and
 * developerPayloads act as parallel lists: a purchase gets the payload at the same index its first
 * product has in skus.
 */
package vellaVia.deBracketExp.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.resources.Strings;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    final BillingApi billingApi;
    final Activity activity;
    final List skus;
    final List developerPayloads;

    PurchasesQueryListener(BillingApi billingApi, Activity activity, List skus, List developerPayloads) {
        this.billingApi = billingApi;
        this.activity = activity;
        this.skus = skus;
        this.developerPayloads = developerPayloads;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        this.billingApi.processPurchases(this.billingApi.resolveProductId(this.activity), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36), list);
        if (list != null) {
            for (Purchase purchase : list) {
                // A purchase listing no products is still processed, just without a payload.
                if (purchase.getProducts().size() <= 0) {
                    this.billingApi.processPurchase(this.activity, purchase, null);
                } else {
                    int indexOf = this.skus.indexOf(purchase.getProducts().get(0));
                    // Purchases whose first product is missing from skus are skipped. For example,
                    // with skus [a, b] and payloads [p1], product a gets p1, while product b sits
                    // at index 1, past the payload list, so it gets null.
                    if (indexOf != -1) {
                        List list2 = this.developerPayloads;
                        if (list2 == null || indexOf >= list2.size()) {
                            this.billingApi.processPurchase(this.activity, purchase, null);
                        } else {
                            this.billingApi.processPurchase(this.activity, purchase, (String) this.developerPayloads.get(indexOf));
                        }
                    }
                }
            }
        }
    }
}
