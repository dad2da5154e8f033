package formatter;

/**
 * Formats a value of type T as text for a log line.
 */
public interface StringFormatter<T> {
    String format(T value);
}
