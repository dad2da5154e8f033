package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final NegativeButtonTask owner;

    DialogClickListener(NegativeButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 2);
    }
}
