// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the debug assertion switch called by com/yandex/div/json/ParsingErrorLoggers.
package com.yandex.div.internal;

public final class Assert {
    private static volatile boolean enabled;

    private Assert() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void fail(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }
}
