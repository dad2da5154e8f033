// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the parsing error sink the com/yandex/div filler implements.
package com.yandex.div.json;

public interface ParsingErrorLogger {
    /** Drops every error. */
    ParsingErrorLogger LOG = e -> { };

    void logError(Exception e);

    default void logTemplateError(Exception e, String templateId) {
        logError(e);
    }
}
