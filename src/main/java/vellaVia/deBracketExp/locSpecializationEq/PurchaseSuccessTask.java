/*
 * Hands a completed Purchase's JSON, signature, first product id, order id and payload to
 * scrCompiler.endPane.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

class PurchaseSuccessTask implements Runnable {
    final Purchase purchase;

    PurchaseSuccessTask(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // A purchase with no products is dropped without a report; with several products, only the
        // first id is passed.
        if (purchase.getProducts().size() > 0) {
            scrCompiler.endPane(purchase.getOriginalJson(), purchase.getSignature(), purchase.getProducts().get(0),
                    purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
