/*
 * Positive-button handler for the exit dialog: it dismisses the dialog first, then calls
 * AppManager.exitApp with the context captured at construction.
 */
package vellaVia.deBracketExp.common.app;

import android.content.Context;
import android.content.DialogInterface;

/** 退出点击事件 */
class ExitClickListener implements DialogInterface.OnClickListener {

	ExitClickListener(MessageHelper messageHelper, Context context) {
		super();
		this.helper = messageHelper;
		this.context = context;
	}

	final MessageHelper helper;
	final Context context;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppManager.getInstance().exitApp(context);
	}
}
