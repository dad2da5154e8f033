/*
 * Negative-button handler for the exit dialog: it only dismisses the dialog, and the app keeps
 * running.
 */
package vellaVia.deBracketExp.common.app;

import android.content.DialogInterface;

/** 取消点击事件 */
class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener(MessageHelper messageHelper) {
		super();
		this.helper = messageHelper;
	}

	final MessageHelper helper;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
