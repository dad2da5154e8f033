/*
 * Holds one queued log call's timestamp, level, tag and message for the writer thread.
 */
package vellaVia.deBracketExp.common.util;

class LogEntry {

    long timestamp;
    int level;
    String tag;
    String message;

    LogEntry(long timestamp, int level, String tag, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
