/*
 * Carries an error message and its code, logs the message after a decoded prefix, then passes the
 * code and the message to scrCompiler.compositionRuntimeHandler.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PurchaseErrorTask implements Runnable {
	final String message;
	final int code;

	PurchaseErrorTask(String message, int code) {
		this.message = message;
		this.code = code;
	}

	@Override
	public void run() {
		Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123) + message);
		scrCompiler.compositionRuntimeHandler(code, message);
	}
}
