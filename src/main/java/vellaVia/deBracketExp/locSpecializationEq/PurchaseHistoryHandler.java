/*
 * Handles the purchase history answer from the Play Billing client. On an OK result, each record
 * whose first product is listed in scrCompiler.historySkus is added to purchasedProducts and
 * passed to handleHistoryRecord. Whatever the outcome, it then marks the history query as done and
 * calls finishQueryIfDone.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import app.resources.Strings;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener
{
    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult result, @Nullable List<PurchaseHistoryRecord> list) {
        if (result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list != null) {

                scrCompiler.logWithTimestamp(Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + list.size());

                for (PurchaseHistoryRecord hr : list) {
                    scrCompiler.logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 62, new byte[]{}) + hr.toString());

                    // Only the first product of a record is checked, so a matching product at a
                    // later index is ignored, and records with no products are skipped.
                    if (hr.getProducts().size() > 0 && scrCompiler.historySkus.contains(hr.getProducts().get(0))) {
                        scrCompiler.logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 62, new byte[]{}) + hr.getProducts().get(0));
                        scrCompiler.purchasedProducts.add(hr.getProducts().get(0));

                        scrCompiler.handleHistoryRecord(hr);
                    }
                }

            }
        }

        // This is set on every path, including a failed result or a null list, before
        // finishQueryIfDone is asked to check completion.
        scrCompiler.historyQueried = true;
        scrCompiler.finishQueryIfDone();
    }
}
