/*
 * Handles the billing service connection for one product id. On successful setup it tells every
 * registered callback, then asks the manager for product details, a purchase restore and a
 * purchase query. On failure it shows the code and debug message and reports a SETUP event. A
 * disconnect is forwarded to each callback's onDisconnected and a message is shown.
 */
package vellaVia.deBracketExp.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.resources.Strings;

import java.util.List;

class ConnectionListener implements BillingClientStateListener {
    final BillingApi manager;
    final String productId;

    ConnectionListener(BillingApi billingManager, String productId) {
        this.manager = billingManager;
        this.productId = productId;
    }

    @Override
    public void onBillingServiceDisconnected() {
        for (PurchaseCallback callback : BillingApi.callbacks) {
            callback.onDisconnected();
        }
        BillingApi.showMessage(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            for (PurchaseCallback callback : BillingApi.callbacks) {
                // The boolean is true only for callbacks registered with the same product id as
                // this connection.
                callback.onConnected(callback.productId.equals(productId));
            }

            // These calls run only once setup has returned OK. The purchase query's results go to
            // processPurchases for the same product id.
            manager.querySkuDetails(productId);
            manager.restorePurchases(productId);
            manager.queryPurchases(productId, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    manager.processPurchases(productId, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -26, new byte[]{}), list);
                }
            });
        } else {
            BillingApi.showMessage(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36) + billingResult.getResponseCode());
            BillingApi.showMessage(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -36) + billingResult.getDebugMessage());
            for(PurchaseCallback callback: BillingApi.callbacks){
                // SETUP events pass null as the last argument, where acknowledge errors pass a
                // product name.
                callback.onBillingEvent(CallbackType.SETUP, billingResult, callback.productId.equals(productId), null);
            }
        }
    }
}
