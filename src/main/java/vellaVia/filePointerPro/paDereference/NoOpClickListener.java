/*
 * A click listener that does nothing, so pressing the dialog button only triggers the dialog's
 * default dismissal.
 */
package vellaVia.filePointerPro.paDereference;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
