/*
 * Reconciles a list of billing purchases, handed over by HistoryCheckListener, against the
 * purchase saved by BillingApi. Each purchase is either sent to scrCompiler for verification and
 * acknowledgement or replaced by the stored purchase, which is then recorded and posted.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;

import app.resources.Strings;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseProcessor implements Runnable {
    final List purchases;
    final HistoryCheckListener listener;

    PurchaseProcessor(HistoryCheckListener queryListener, List list) {
        listener = queryListener;
        purchases = list;
    }

    @Override
    public void run() {
        // A null or empty list requests a restore through the listener's host instead of looping.
        if (purchases == null || purchases.size() == 0) {
            scrCompiler.restorePurchases(listener.host);
            return;
        }
        for (Iterator iter = purchases.iterator(); iter.hasNext(); ) {
            Purchase purchase = (Purchase) iter.next();
            scrCompiler.logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 94, new byte[]{}) + purchase.toString());
            // A purchase without products reports an error and returns, so later purchases in the
            // list are not processed.
            if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                scrCompiler.reportError(-1, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 94));
                return;
            }
            // Only the first product id is compared; any further products in the purchase are
            // ignored here.
            String productId = (String) purchase.getProducts().get(0);
            String purchaseJson = purchase.getOriginalJson();
            String storedJson = BillingApi.loadSavedPurchase();
            // With no saved purchase, each live purchase goes straight to verification.
            if (StringUtils.isBlank(storedJson)) {
                scrCompiler.verifyAndAcknowledge(listener.host, purchase, productId, purchaseJson);
                continue;
            }
            try {
                JSONObject json = new JSONObject(storedJson);
                String orderId = scrCompiler.trimOrderId(json);
                json.put(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 94, new byte[]{}), orderId);
                Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 94, new byte[]{}, new byte[]{}) + json.toString());
                Purchase storedPurchase = new Purchase(json.toString(), "");
                boolean expired = scrCompiler.isNotExpired(json);
                // The stored purchase is reused only when its product field equals productId and
                // isNotExpired returned true; a mismatch or a false result verifies the live
                // purchase instead.
                if (!json.optString(Strings.decodeSeedFirst((byte) 94, new byte[]{}, new byte[]{})).equals(productId) || !expired) {
                    scrCompiler.verifyAndAcknowledge(listener.host, purchase, productId, purchaseJson);
                    continue;
                }
                scrCompiler.purchasedProducts.addAll(storedPurchase.getProducts());
                scrCompiler.postPurchase(storedPurchase, storedJson);
            } catch (JSONException e) {
                Logger.debug(scrCompiler.getLogTag(), e.getMessage());
            }
        }
    }
}
