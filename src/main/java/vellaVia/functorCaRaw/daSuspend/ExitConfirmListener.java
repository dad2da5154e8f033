/*
 * Handles the confirm button of the app-info dialog. It notifies AppProfile.exitListener only when
 * one is set, but calls exitAfterDelay in every case.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ShowAppInfoDialogTask owner;

    /** 构造函数。 */
    ExitConfirmListener(ShowAppInfoDialogTask owner) {
        this.owner = owner;
    }

    /** 点击后关闭对话框并收尾。 */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (AppProfile.exitListener != null) {
            AppProfile.exitListener.onExitConfirmed();
        }
        AppProfile.exitAfterDelay();
    }
}
