package vellaVia.deBracketExp.locSpecializationEq;

import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PurchaseCompleteTask implements Runnable {
	final String title;
	final String body;
	final String footer;

	PurchaseCompleteTask(String state, String issue, String traceability) {
		title = state;
		body = issue;
		footer = traceability;
	}

	@Override
	public void run() {
		String _title = TextUtils.isEmpty(title) ? "" : title;
		String _body = TextUtils.isEmpty(body) ? "" : body;
		String _footer = TextUtils.isEmpty(footer) ? "" : footer;
		Logger.info(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -123, new byte[]{}));
		Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) -123, new byte[]{}, new byte[]{}) + _title);
		Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) -123, new byte[]{}, new byte[]{}) + _body);
		Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123) + _footer);
		scrCompiler.drivRobustness(_title, _body, _footer);
		Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123));
	}
}
