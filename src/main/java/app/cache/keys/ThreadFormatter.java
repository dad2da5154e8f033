package app.cache.keys;

/**
 * Gives the text that names a thread in a log message.
 */
public interface ThreadFormatter {
    String format(Thread thread);
}
