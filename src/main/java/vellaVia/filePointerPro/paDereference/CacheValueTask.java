/*
 * Stores a value through LogState.setCachedValue first, then logs it under flasGenDe.TAG after a
 * decoded prefix.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheValueTask implements Runnable {
	final String value;

	CacheValueTask(String value) {
		this.value = value;
	}

	@Override
	public void run() {
		LogState.setCachedValue(value);
		Logger.info(flasGenDe.TAG, Strings.decodeSeedFirst((byte) -11, new byte[]{}, new byte[]{}) + value);
	}
}
