/*
 * Receives the billing client's purchase-query callback and hands the list to a PurchaseCheckTask
 * on the host activity's UI thread. The verify task and its saved product map travel with the
 * listener.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

class PurchaseQueryListener implements PurchasesResponseListener {
    final PurchaseVerifyTask verifyTask;
    final Map map;

    PurchaseQueryListener(PurchaseVerifyTask verifyTask, Map map) {
        this.verifyTask = verifyTask;
        this.map = map;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // The billing result is not inspected, so the check task only learns of a failure through
        // the list it is given.
        scrCompiler.hostActivity.runOnUiThread(new PurchaseCheckTask(this, list));
    }
}
