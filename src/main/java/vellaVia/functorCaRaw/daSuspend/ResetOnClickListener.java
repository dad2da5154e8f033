package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/** Resets the dialog state on click. */
class ResetOnClickListener implements DialogInterface.OnClickListener {
    final PositiveButtonTask owner;

    ResetOnClickListener(PositiveButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 0);
    }
}
