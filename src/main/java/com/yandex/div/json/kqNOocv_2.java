/*
 * Parsing error logger that turns each error, including template errors, into an assertion failure
 * when assertions are enabled.
 */
package com.yandex.div.json;

public final class kqNOocv_2
        implements ParsingErrorLogger
{
    @Override
    public final void logError(Exception e) {
        ParsingErrorLoggers.assertError(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        ParsingErrorLoggers.logTemplateError(this, e, templateId);
    }
}
