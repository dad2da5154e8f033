/*
 * Relays each log event to the native covPr through flasGenDe.dispatchRunnable, which drops the
 * event when no activity exists.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogListener;

class CallbackAdapter implements LogListener {
	@Override
	public void onEvent(String tag, Integer type, String message) {
		flasGenDe.dispatchRunnable(new Runnable() {
			@Override
			public void run() {
				flasGenDe.covPr(tag, type, message);
			}
		});
	}
}
