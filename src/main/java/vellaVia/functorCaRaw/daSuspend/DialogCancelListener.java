/*
 * Reports a dialog cancel by passing state 0x02 with the current radFlagArr.dialogId to
 * updateDialogState, which logs it and posts the result.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonTask owner;

    /** 构造函数。 */
    DialogCancelListener(NegativeButtonTask owner) {
        this.owner = owner;
    }

    /** 取消对话框时上报状态。 */
    @Override
    public void onCancel(DialogInterface dialog) {
        radFlagArr.updateDialogState(radFlagArr.dialogId, 0x02);
    }
}
