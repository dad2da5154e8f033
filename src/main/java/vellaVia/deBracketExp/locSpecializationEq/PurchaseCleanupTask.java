/*
 * Runs as a task that looks up the holder's purchase token in the stored transaction map. When the
 * stored value matches a decoded marker string, it dispatches two events, first the purchase's
 * first product and then its order id, then drops that token's entry and saves the map back.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

import app.resources.Strings;

import java.util.Map;

class PurchaseCleanupTask implements Runnable {

    final PurchaseStateTask holder;

    PurchaseCleanupTask(PurchaseStateTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Map<String, String> transaction = BillingApi.loadTransactions();
        // Because equals is called on the decoded string, a token missing from the map gives null
        // and counts as no match, so nothing is dispatched or saved.
        if (Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}).equals(
                transaction.get(
                        holder.purchase.getPurchaseToken()))) {
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}),
                    holder.purchase.getProducts().get(0));
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}),
                    holder.purchase.getOrderId());
            // The entry is removed only after both dispatches. If either dispatch throws, the map
            // is left unsaved and still holds the token.
            transaction.remove(holder.purchase.getPurchaseToken());
            BillingApi.saveTransactions(transaction);
        }
    }
}
