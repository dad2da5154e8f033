/*
 * Provides a static helper that writes one error-level log entry under a fixed tag and then hands
 * the caller an empty string.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.Context;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

public class LogHelper {
    /**
     * This value is computed once when the class loads and is reused by every tagFor call.
     */
    private static final String TAG = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 54, new byte[]{});

    // Logs a message and always returns an empty string
    public static String tagFor(Context context) {
        Logger.error(
                TAG,
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 54, new byte[]{})
        );
        return "";
    }
}
