package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class FirmRaisTask implements Runnable {
	final String message;

	FirmRaisTask(String tip) {
		message = tip;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + message);
		LogState.setCachedToken(message);
	}
}
