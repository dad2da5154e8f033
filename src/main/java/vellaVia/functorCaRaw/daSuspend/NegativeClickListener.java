/*
 * Reports a click on a dialog's negative button by setting the state of radFlagArr.dialogId to
 * result 2.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final NegativeButtonTask owner;

    NegativeClickListener(NegativeButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 2);
    }
}
