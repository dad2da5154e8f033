package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class CacheDetailTask implements Runnable {
	final String link;

	CacheDetailTask(String address) {
		link = address;
	}

	@Override
	public void run() {
		Logger.info(flasGenDe.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -11) + link);
		LogState.setCachedDetail(link);
	}
}
