package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class FallbackValueTask implements Runnable {
	final String link;

	FallbackValueTask(String content) {
		link = content;
	}

	@Override
	public void run() {
		LogState.setFallbackValue(link);
		Logger.info(flasGenDe.TAG, Strings.decodeSeedFirst((byte) -11, new byte[]{}, new byte[]{}) + link);
	}
}
