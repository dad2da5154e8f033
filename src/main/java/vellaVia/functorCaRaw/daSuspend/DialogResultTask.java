/*
 * The index and state are fixed at construction. When run, the task logs them under radFlagArr's
 * class name and then calls radFlagArr.mePr with both, on whichever thread executes it.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 调用原生方法更新对话框状态
 */
class DialogResultTask implements Runnable {
    final int index;
    final int state;

    /** 构造函数。 */
    DialogResultTask(int index, int state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public void run() {
        Logger.info(radFlagArr.class.getName(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -66) + index + 
                     Strings.decodeSeedFirst((byte) -66, new byte[]{}, new byte[]{}) + state);
        radFlagArr.mePr(index, state);
    }
}
