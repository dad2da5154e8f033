/*
 * Logs a token under flasGenDe.TAG and then stores it through LogState.setCachedToken, logging
 * before storing.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheTokenTask implements Runnable {
	final String token;

	CacheTokenTask(String token) {
		this.token = token;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + token);
		LogState.setCachedToken(token);
	}
}
