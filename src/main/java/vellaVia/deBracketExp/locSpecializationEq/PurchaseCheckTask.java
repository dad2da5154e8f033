/*
 * Runs on the UI thread once a purchase query returns, and checks whether the first product id of
 * the purchase being verified appears in the returned list. A null list posts error code -1 and
 * stops. If the product is found, the purchase goes to the billing helper's debugEnabled with the
 * host activity. Otherwise its product, order id and developer payload are posted, and the product
 * is dropped from the saved map before that map is saved again.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.List;

class PurchaseCheckTask implements Runnable {
    final PurchaseQueryListener listener;
    final List purchases;

    PurchaseCheckTask(PurchaseQueryListener listener, List purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases == null) {
            Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x75));
            scrCompiler.postErrorResult(-1, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x75, new byte[] {}));
            return;
        }

        boolean found = false;
        // Each element is cast to Purchase because the field holds a raw List, and the loop stops
        // at the first match.
        for (Object object : purchases) {
            Purchase purchase = (Purchase) object;
            // Only the first product id on each side is compared, so a purchase covering several
            // products matches on its first one alone.
            if (((String) purchase.getProducts().get(0)).equals(listener.verifyTask.purchase.getProducts().get(0))) {
                found = true;
                break;
            }
        }
        Logger.error(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x75, new byte[] {}) + found);
        if (found) {
            Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x75, new byte[] {}));
            if (scrCompiler.billingHelper != null) {
                scrCompiler.billingHelper.debugEnabled(scrCompiler.hostActivity, listener.verifyTask.purchase);
            }
        } else {
            Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x75, new byte[] {}, new byte[] {}));
            scrCompiler.postPurchaseDetails(listener.verifyTask.purchase.getProducts().get(0), listener.verifyTask.purchase.getOrderId(), listener.verifyTask.purchase.getDeveloperPayload());
            // The map is the one PurchaseVerifyTask loaded and passed in through the listener, so
            // removing the entry before savePurchases keeps the product out of the stored copy.
            listener.map.remove(listener.verifyTask.purchase.getProducts().get(0));
            BillingApi.savePurchases(listener.map);
        }
    }
}
