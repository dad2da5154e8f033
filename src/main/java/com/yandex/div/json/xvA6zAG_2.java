/*
 * Parsing error logger that writes each error, including template errors, to the log when logging
 * is enabled.
 */
package com.yandex.div.json;

public final class xvA6zAG_2
        implements ParsingErrorLogger
{
    @Override
    public final void logError(Exception e) {
        ParsingErrorLoggers.logError(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        ParsingErrorLoggers.logTemplateError(this, e, templateId);
    }
}
