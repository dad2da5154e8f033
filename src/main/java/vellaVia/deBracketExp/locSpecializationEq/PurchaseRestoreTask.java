/*
 * Restarts the restore of purchases. After confirming there is a connected billing helper, it
 * empties purchasedProducts and resets both completion flags. It then issues the purchase history
 * query and ensureHistoryQueried against the host activity.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import app.resources.Strings;

import java.util.ArrayList;

class PurchaseRestoreTask implements Runnable
{
    @Override
    public void run() {
        if (scrCompiler.billingHelper == null || !scrCompiler.connected) {
            scrCompiler.reportError(-1, Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}));
            return;
        }

        if (scrCompiler.billingHelper != null) {
            if (scrCompiler.purchasedProducts == null) {
                scrCompiler.purchasedProducts = new ArrayList<>();
            }

            // The list is emptied and both flags are reset before either query is issued, because
            // PurchaseHistoryHandler fills this list and sets historyQueried as results arrive.
            scrCompiler.purchasedProducts.clear();

            scrCompiler.queryDone = false;
            scrCompiler.historyQueried = false;

            scrCompiler.logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 62, new byte[]{}));
            scrCompiler.queryPurchaseHistory(scrCompiler.hostActivity);

            scrCompiler.logWithTimestamp(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62));
            scrCompiler.ensureHistoryQueried(scrCompiler.hostActivity);
        }
    }
}
