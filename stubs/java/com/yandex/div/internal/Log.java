// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the library's switchable log, called by com/yandex/div/json/ParsingErrorLoggers.
package com.yandex.div.internal;

public final class Log {
    private static volatile boolean enabled;

    private Log() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
