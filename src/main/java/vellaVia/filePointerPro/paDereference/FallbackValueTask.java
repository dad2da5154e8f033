/*
 * Stores a value as LogState's fallback value first, then logs it under flasGenDe.TAG after a
 * decoded prefix.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class FallbackValueTask implements Runnable {
	final String value;

	FallbackValueTask(String value) {
		this.value = value;
	}

	@Override
	public void run() {
		LogState.setFallbackValue(value);
		Logger.info(flasGenDe.TAG, Strings.decodeSeedFirst((byte) -11, new byte[]{}, new byte[]{}) + value);
	}
}
