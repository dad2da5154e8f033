package vellaVia.logging.core.format;

/**
 * Flattens one log entry into the line a file printer writes.
 */
public interface LineFormatter {
    CharSequence format(long millis, int level, String tag, String message);
}
