/*
 * Stub helpers: logImage writes one error log line and ignores its URL and view, and both code
 * getters return 0 whatever they are given.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.widget.ImageView;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 图片日志工具类
 */
public class ImageLogger {
    private static final String TAG = Strings.decodeSeedFirst((byte) 111, new byte[]{}, new byte[]{});

    /**
     * 打印图片日志
     */
    public static void logImage(String url, ImageView imageView) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 111, new byte[]{}));
    }

    public static int getDefaultCode() {
        return 0;
    }

    /**
     * The activity argument is never read.
     */
    public static int getStatusCode(Activity activity) {
        return 0;
    }
}
