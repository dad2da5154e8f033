package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 记录日志并刷新布局的任务
 */
class SplashHideTask implements Runnable {
    /** 触发布局刷新。 */
    @Override
    public void run() {
        Logger.error(Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}), 
                     Strings.decodeWithKeyFirst(new byte[]{}, (byte) 104, new byte[]{}));
        initializeFieldLink.refreshLayout();
    }
}
