/*
 * Logs a detail string under flasGenDe.TAG and then stores it through LogState.setCachedDetail,
 * logging before storing.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheDetailTask implements Runnable {
	final String detail;

	CacheDetailTask(String detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + detail);
		LogState.setCachedDetail(detail);
	}
}
