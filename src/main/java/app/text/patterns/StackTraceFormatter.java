package app.text.patterns;

/**
 * Gives the text of the caller's stack trace in a log message.
 */
public interface StackTraceFormatter {
    String format(StackTraceElement[] stackTrace);
}
