package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonTask owner;

    ConfirmClickListener(NeutralButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 1);
    }
}
