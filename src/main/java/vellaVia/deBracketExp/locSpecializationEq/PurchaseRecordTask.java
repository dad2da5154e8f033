package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PurchaseRecordTask implements Runnable {
	final Purchase purchase;
	final String packageInfo;

	PurchaseRecordTask(Purchase query, String context) {
		purchase = query;
		packageInfo = context;
	}

	@Override
	public void run() {
		if (purchase.getProducts().size() > 0) {
			Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
			Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + packageInfo);
			String paymentData = purchase.getSignature();
			String productId = purchase.getProducts().get(0);
			String transactionId = purchase.getOrderId();
			String payload = purchase.getDeveloperPayload();
			BillingApi.saveState(packageInfo);
			scrCompiler.endPane(packageInfo, paymentData, productId, transactionId, payload);
		}
	}
}
