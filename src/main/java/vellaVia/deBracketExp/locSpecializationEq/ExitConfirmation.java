/*
 * Shows a modal exit dialog whose positive button asks AppManager to exit the app with the given
 * context, while the negative button only dismisses it. The single shared instance comes from
 * getInstance, backed by ExitConfirmationHolder.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import vellaVia.deBracketExp.common.app.AppManager;

import app.resources.Strings;

public class ExitConfirmation {

	public static ExitConfirmation getInstance() {
		return ExitConfirmationHolder.INSTANCE;
	}

	public void showConfirm(Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 63));
		dialog.setPositiveButton(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 63), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				AppManager.getInstance().exitApp(context);
			}
		});
		dialog.setNegativeButton(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 63), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog exitDialog = dialog.create();
		// Turning off cancel means back presses and outside taps cannot close the dialog, so the
		// user must choose one of the two buttons.
		exitDialog.setCancelable(false);
		exitDialog.show();
	}
}
