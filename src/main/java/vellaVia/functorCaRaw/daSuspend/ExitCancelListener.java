package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/** Dismisses the dialog and notifies the exit listener if one is set. */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final ShowAppInfoDialogTask owner;

    ExitCancelListener(ShowAppInfoDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (AppProfile.exitListener != null) {
            AppProfile.exitListener.onExitCancelled();
        }
    }
}
