package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/** Dismisses the dialog and notifies the dismiss listener if one is set. */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final ShowAppInfoDialogTask owner;

    DialogDismissListener(ShowAppInfoDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (concurrentPortProfile.dismissListener != null) {
            concurrentPortProfile.dismissListener.onDismissed();
        }
    }
}
