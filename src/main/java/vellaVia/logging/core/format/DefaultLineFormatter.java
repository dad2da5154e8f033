/*
 * Formats a log entry as a timestamp, a one-letter level, the tag and the message.
 */
package vellaVia.logging.core.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lines as "time level/tag: message".
 */
public class DefaultLineFormatter implements LineFormatter {
    private static final String LEVELS = "??VDIWEA";
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    @Override
    public synchronized CharSequence format(long millis, int level, String tag, String message) {
        // Platform levels index the letters directly: 2 gives V, 6 gives E and 7 gives A; 0, 1 and
        // anything outside 0–7 give '?'. Synchronized because SimpleDateFormat is not thread-safe.
        char letter = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
        return timeFormat.format(new Date(millis)) + ' ' + letter + '/' + tag + ": " + message;
    }
}
