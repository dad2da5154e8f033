package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器
 */
class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final ShowAppInfoDialogTask owner;

    /** 构造函数。 */
    DialogDismissListener2(ShowAppInfoDialogTask owner) {
        this.owner = owner;
    }

    /** 点击后关闭对话框并收尾。 */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (concurrentPortProfile.dismissListener != null) {
            concurrentPortProfile.dismissListener.onDismiss();
        }
        concurrentPortProfile.exitAfterDelay();
    }
}
