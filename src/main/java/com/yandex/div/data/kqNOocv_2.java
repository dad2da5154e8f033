/*
 * Parsing error logger that adds every reported exception to an errors collector environment given
 * at construction.
 */
package com.yandex.div.data;

import com.yandex.div.json.ParsingErrorLogger;

public final class kqNOocv_2
    implements ParsingErrorLogger
{
    /**
     * Set once at construction; every logged error goes to it.
     */
    public final ErrorsCollectorEnvironment environment;

    public kqNOocv_2(ErrorsCollectorEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public final void logError(Exception e) {
        ErrorsCollectorEnvironment.addError(environment, e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        // ParsingErrorLoggers calls back into logError here, so template errors also land in the
        // environment, without their template id.
        com.yandex.div.json.ParsingErrorLoggers.logTemplateError(this, e, templateId);
    }
}
