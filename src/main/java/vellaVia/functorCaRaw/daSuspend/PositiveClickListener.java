package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/** Reports a click on the positive button as result 0. */
class PositiveClickListener implements DialogInterface.OnClickListener {
    final PositiveButtonTask owner;

    PositiveClickListener(PositiveButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 0);
    }
}
