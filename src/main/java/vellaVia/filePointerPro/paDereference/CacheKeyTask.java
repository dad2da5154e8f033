/*
 * Logs a key under flasGenDe.TAG and then stores it through LogState.setCachedKey, logging before
 * storing.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheKeyTask implements Runnable {
	final String key;

	CacheKeyTask(String key) {
		this.key = key;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + key);
		LogState.setCachedKey(key);
	}
}
