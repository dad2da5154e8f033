/*
 * Reports a click on a dialog's neutral button by setting the state of radFlagArr.dialogId to
 * result 1.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

class NeutralClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonTask owner;

    NeutralClickListener(NeutralButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 1);
    }
}
