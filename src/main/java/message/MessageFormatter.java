package message;

/**
 * Formats the text of a log message before it is printed.
 */
public interface MessageFormatter {
    String format(String message);
}
