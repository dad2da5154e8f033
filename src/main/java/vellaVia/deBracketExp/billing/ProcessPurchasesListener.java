/*
 * Forwards the purchases returned by a query to manager.processPurchases. The product id is
 * resolved from the stored activity when the response arrives, not when the listener is built.
 * Only the list is passed on; the BillingResult goes no further.
 */
package vellaVia.deBracketExp.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.resources.Strings;

import java.util.List;

class ProcessPurchasesListener implements PurchasesResponseListener {
    final BillingApi manager;
    final Activity activity;

    ProcessPurchasesListener(BillingApi manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        manager.processPurchases(manager.resolveProductId(activity), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36), purchases);
    }
}
