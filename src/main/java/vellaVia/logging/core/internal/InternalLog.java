package vellaVia.logging.core.internal;

import android.util.Log;

/**
 * Reports the logging layer's own problems to the platform log, never back into the printers.
 */
public final class InternalLog {
    private static final String TAG = "InternalLog";
    private static final InternalLog INSTANCE = new InternalLog();

    private InternalLog() {
    }

    public static InternalLog getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
