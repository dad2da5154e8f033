package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheTokenTask implements Runnable {
	final String message;

	CacheTokenTask(String tip) {
		message = tip;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + message);
		LogState.setCachedToken(message);
	}
}
