/*
 * Runnable that logs an error-level message and then calls initializeFieldLink.hideSplash, so the
 * hide can be posted to a handler and run later.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 记录日志并隐藏启动遮罩层的任务
 */
class SplashHideTask implements Runnable {
    /** 开始隐藏遮罩层。 */
    @Override
    public void run() {
        Logger.error(Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}), 
                     Strings.decodeWithKeyFirst(new byte[]{}, (byte) 104, new byte[]{}));
        initializeFieldLink.hideSplash();
    }
}
