package com.yandex.div.json;

/**
 * Errors are logged; template errors come back through logError.
 */
public final class xvA6zAG_2
        implements ParsingErrorLogger
{
    @Override
    public final void logError(Exception e) {
        aI87N.logError(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        aI87N.logTemplateError(this, e, templateId);
    }
}
