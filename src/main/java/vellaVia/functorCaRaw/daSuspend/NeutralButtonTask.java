package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 中立按钮任务
 */
class NeutralButtonTask implements Runnable {
    final String message;

    /** 构造函数。 */
    NeutralButtonTask(String message) {
        this.message = message;
    }

    /** 设置中立按钮。 */
    @Override
    public void run() {
        radFlagArr.prepareBuilder();
        Logger.info(radFlagArr.class.getName(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -111) + message);
        radFlagArr.dialogBuilder.setNeutralButton(message, new NeutralClickListener(NeutralButtonTask.this));
    }
}
