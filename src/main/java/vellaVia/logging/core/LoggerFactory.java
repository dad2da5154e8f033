package vellaVia.logging.core;

import android.util.Log;

import vellaVia.logging.core.printer.Printer;

/**
 * Entry of the builder logging layer: the level filter all loggers share, the printer used when a
 * builder names none, and a builder per tag.
 */
public final class LoggerFactory {

    static final LevelFilter levelFilter = new LevelFilter();

    static volatile Printer defaultPrinter;

    private LoggerFactory() {
    }

    /**
     * Sets the shared defaults once: every level enabled, lines printed to the platform log.
     */
    public static synchronized void initialize() {
        if (defaultPrinter == null) {
            defaultPrinter = Log::println;
        }
    }

    /**
     * @return A builder whose loggers print under the given tag
     */
    public static LoggerBuilder forTag(String tag) {
        return new LoggerBuilder().setTag(tag);
    }

    /**
     * The lowest level printed by loggers that set no level of their own.
     */
    static final class LevelFilter {
        volatile int minLevel = Log.VERBOSE;

        boolean isEnabled(int level) {
            return level >= minLevel;
        }
    }
}
