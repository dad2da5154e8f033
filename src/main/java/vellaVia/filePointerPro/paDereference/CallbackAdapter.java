package vellaVia.filePointerPro.paDereference;

import logging.LogListener;

class CallbackAdapter implements LogListener {
	@Override
	public void onEvent(String tag, Integer type, String source) {
		flasGenDe.dispatchRunnable(new Runnable() {
			@Override
			public void run() {
				flasGenDe.covPr(tag, type, source);
			}
		});
	}
}
