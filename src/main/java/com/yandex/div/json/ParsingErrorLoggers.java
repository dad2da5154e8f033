/*
 * Shared error handling for parsing loggers: one path raises an assertion failure, one writes to
 * the log, and template errors are routed back to a logger's own logError.
 */
package com.yandex.div.json;

import androidx.annotation.NonNull;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;

public final class ParsingErrorLoggers {
    static {
        ParsingErrorLogger logger = ParsingErrorLogger.LOG;
    }

    public static void assertError(Exception e) {
        // With assertions disabled the exception is dropped without any effect.
        if (Assert.isEnabled())
            Assert.fail(e.getMessage(), e);
    }

    public static void logError(Exception e) {
        // Writes under the tag ParsingErrorLogger only when logging is enabled.
        if (Log.isEnabled())
            Log.e("ParsingErrorLogger", "An error occurred during parsing process", e);
    }

    /**
     * templateId is ignored; only logError receives the exception.
     */
    public static void logTemplateError(ParsingErrorLogger logger, @NonNull Exception e, @NonNull String templateId) {
        logger.logError(e);
    }
}
