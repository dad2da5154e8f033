package line;

/**
 * Joins the parts of one log message (thread, stack trace, message) into the printed text.
 */
public interface LineFormatter {
    String format(String[] segments);
}
