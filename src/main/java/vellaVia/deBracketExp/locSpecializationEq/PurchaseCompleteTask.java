/*
 * Reports a finished purchase. A null or empty product id, order id or payload becomes an empty
 * string, and each value is logged. The three values then go to scrCompiler.drivRobustness,
 * between a leading and a trailing log line.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PurchaseCompleteTask implements Runnable {
	final String productId;
	final String orderId;
	final String developerPayload;

	PurchaseCompleteTask(String productId, String orderId, String developerPayload) {
		this.productId = productId;
		this.orderId = orderId;
		this.developerPayload = developerPayload;
	}

	@Override
	public void run() {
		// TextUtils.isEmpty treats null and an empty string alike, so the handler never receives
		// null; a null order id, for example, arrives as an empty string.
		String product = TextUtils.isEmpty(productId) ? "" : productId;
		String order = TextUtils.isEmpty(orderId) ? "" : orderId;
		String payload = TextUtils.isEmpty(developerPayload) ? "" : developerPayload;
		Logger.info(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -123, new byte[]{}));
		Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) -123, new byte[]{}, new byte[]{}) + product);
		Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) -123, new byte[]{}, new byte[]{}) + order);
		Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123) + payload);
		// The arguments stay in the order product, order, payload.
		scrCompiler.drivRobustness(product, order, payload);
		Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123));
	}
}
