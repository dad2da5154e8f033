/*
 * Adds a neutral button with the given label to the shared dialog builder on the UI thread, after
 * logging the label.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 中立按钮任务
 */
class NeutralButtonTask implements Runnable {
    final String label;

    /** 构造函数。 */
    NeutralButtonTask(String label) {
        this.label = label;
    }

    /** 设置中立按钮。 */
    @Override
    public void run() {
        // Makes the shared builder on first use and leaves it alone on later calls.
        radFlagArr.prepareBuilder();
        Logger.info(radFlagArr.class.getName(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -111) + label);
        radFlagArr.dialogBuilder.setNeutralButton(label, new NeutralClickListener(NeutralButtonTask.this));
    }
}
