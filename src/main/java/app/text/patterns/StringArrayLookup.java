package app.text.patterns;

/**
 * Gives the text of the caller's stack trace in a log message.
 */
public interface StringArrayLookup {
    String format(StackTraceElement[] stackTrace);
}
