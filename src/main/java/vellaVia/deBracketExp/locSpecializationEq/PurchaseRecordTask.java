/*
 * A Runnable that records a completed purchase. It logs the first product and the raw JSON, saves
 * the JSON through BillingApi, then passes the JSON, signature, first product id, order id and
 * developer payload to scrCompiler.endPane.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PurchaseRecordTask implements Runnable {
	final Purchase purchase;
	final String purchaseJson;

	PurchaseRecordTask(Purchase purchase, String purchaseJson) {
		this.purchase = purchase;
		this.purchaseJson = purchaseJson;
	}

	@Override
	public void run() {
		// A purchase with an empty product list is skipped entirely, so nothing is logged, saved
		// or forwarded.
		if (purchase.getProducts().size() > 0) {
			Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
			Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + purchaseJson);
			String signature = purchase.getSignature();
			String productId = purchase.getProducts().get(0);
			String orderId = purchase.getOrderId();
			String payload = purchase.getDeveloperPayload();
			BillingApi.saveState(purchaseJson);
			scrCompiler.endPane(purchaseJson, signature, productId, orderId, payload);
		}
	}
}
