package logging;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;
import app.resources.Strings;

/**
 * Writes verbose log entries for activity events.
 */
public class DebugLogger {
    //Log tag for the class.

    private static final String logTag = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 124);


    // Logs a message and always reports false.
    public static boolean logIfEnabled() {
        Logger.verbose(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 124, new byte[]{}));
        return false;
    }

    /**
     * Log a message for the given Activity.
     */
    public static void logActivity(Activity activity) {
        Logger.verbose(logTag, Strings.decodeSeedFirst((byte) 124, new byte[]{}, new byte[]{}));

    }

}
