package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheKeyTask implements Runnable {
	final String ToastMessage;

	CacheKeyTask(String message) {
		ToastMessage = message;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + ToastMessage);
		LogState.setCachedKey(ToastMessage);
	}
}
