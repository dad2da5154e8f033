/*
 * Two stubs that ignore their Context: logContext writes one error log line and returns an empty
 * string, and getLabel only returns an empty string.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.Context;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * Context标签工具类
 */
public class ContextLabel {
    private static final String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 13);

    /**
     * 打印日志并返回空标签
     */
    public static String logContext(Context context) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 13));
        return "";
    }

    /**
     * 获取Context的标签，当前恒为空字符串
     */
    public static String getLabel(Context context) {
        return "";
    }
}
