/*
 * Base billing listener whose hooks all do nothing, so subclasses override only the events they
 * need. productId tells a callback whether a result belongs to its own product, as the query code
 * compares it with the queried id.
 */
package vellaVia.deBracketExp.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PurchaseCallback {
    /**
     * Starts null, but SkuQueryTask and SkuDetailsResponseHandler call equals on it, so a
     * registered callback needs it set before those loops reach it.
     */
    public String productId = null;

    public void onDisconnected() {

    }

    public void onConnected(boolean z) {

    }

    public void onError(@NonNull CallbackType billingEvent, boolean z) {

    }

    public void onSkuDetailsLoaded(@NonNull String str, @NonNull List<SkuDetails> list, boolean z) {

    }

    public void onBillingEvent(@NonNull CallbackType billingEvent, BillingResult billingResult, boolean z, String str) {

    }

    public void onPurchased(Purchase purchase) {

    }

    public void onAcknowledged(Purchase purchase, boolean z) {

    }

    public void onConsumed(Purchase purchase, @NonNull String str, boolean z) {

    }

    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> list) {

    }

    /**
     * By default every purchase is consumed and none is treated as new, unless a subclass
     * overrides these.
     */
    public boolean shouldConsume(@NonNull Purchase purchase, boolean z) {
        return true;
    }

    public boolean isNewPurchase(@NonNull String str, @NonNull Purchase purchase, boolean z) {
        return false;
    }
}
