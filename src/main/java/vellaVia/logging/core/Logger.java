/*
 * Turns messages, format strings, objects, arrays and throwables into text, and every level helper
 * ends in print. print runs a fixed pipeline: a level check, the interceptors, the message
 * formatter, optional thread and caller-stack segments, joining, truncation, and finally a
 * printer. All settings are read from the LoggerBuilder on each call rather than copied at
 * construction.
 */
package vellaVia.logging.core;

import android.util.Log;

import errors.ThrowableMessageMapper;

import formatter.StringFormatter;

import vellaVia.logging.core.interceptor.Interceptor;
import vellaVia.logging.core.printer.Printer;
import vellaVia.logging.core.serializer.DefaultSerializers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The logger a LoggerBuilder builds: formats messages, objects, arrays and throwables as its builder
 * says, and prints them through the builder's printers.
 */
public class Logger {
    private static final String DEFAULT_TAG = "Logger";
    private static final String OWN_PACKAGE = Logger.class.getPackage().getName();

    private final LoggerBuilder config;

    Logger(LoggerBuilder builder) {
        this.config = builder;
    }

    public void log(int level, String message, Throwable tr) {
        // The builder's throwable formatter is used if set; otherwise a new ThrowableMessageMapper
        // is created on every call. A null or empty message leaves only the trace; otherwise the
        // trace goes on the line after the message.
        String trace = config.throwableFormatter != null ? config.throwableFormatter.map(tr)
                : new ThrowableMessageMapper().map(tr);
        print(level, message == null || message.isEmpty() ? trace : message + '\n' + trace);
    }

    public void log(int level, String message) {
        print(level, message);
    }

    public void logFormat(int level, String format, Object... args) {
        // Formatting happens before the level check, so a disabled level still pays for it. A
        // format/argument mismatch throws here.
        print(level, String.format(format, args));
    }

    public void logObject(int level, Object object) {
        print(level, objectText(object));
    }

    public void logArray(int level, Object[] array) {
        print(level, Arrays.deepToString(array));
    }

    public void print(int level, String message) {
        // A builder with its own level compares against it directly; otherwise the shared filter
        // decides. For example, with levelOverride set and level WARN (5), DEBUG (3) is dropped
        // and ERROR (6) is printed.
        if (config.levelOverride ? level < config.level : !LoggerFactory.levelFilter.isEnabled(level)) {
            return;
        }
        String tag = config.tag != null ? config.tag : DEFAULT_TAG;
        // A null message becomes the text "null".
        String text = String.valueOf(message);
        if (config.interceptors != null) {
            for (Interceptor interceptor : config.interceptors) {
                // Interceptors run in list order, and each one sees the previous one's output; any
                // null return drops the line.
                text = interceptor.intercept(level, tag, text);
                if (text == null) {
                    return;
                }
            }
        }
        if (config.messageFormatter != null) {
            text = config.messageFormatter.format(text);
        }
        // The segments are the thread line, then the caller stack, then the message; the default
        // join puts each one on its own line.
        List<String> segments = new ArrayList<>();
        if (config.threadInfo) {
            Thread thread = Thread.currentThread();
            segments.add(config.threadFormatter != null ? config.threadFormatter.format(thread) : "Thread: " + thread.getName());
        }
        if (config.stackTrace) {
            StackTraceElement[] trace = callerTrace();
            segments.add(config.stackTraceFormatter != null ? config.stackTraceFormatter.format(trace) : traceText(trace));
        }
        segments.add(text);
        text = config.lineFormatter != null ? config.lineFormatter.format(segments.toArray(new String[0]))
                : String.join("\n", segments);
        // Truncation counts chars of the joined text, including the thread and stack lines. For
        // example, a limit of 100 keeps the first 100 chars; a limit of 0 or less means no limit.
        if (config.sizeLimit > 0 && text.length() > config.sizeLimit) {
            text = text.substring(0, config.sizeLimit);
        }
        // Makes sure the default printer exists before it is read.
        LoggerFactory.initialize();
        Printer printer = config.appender != null ? config.appender : LoggerFactory.defaultPrinter;
        printer.log(level, tag, text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String objectText(Object object) {
        if (object == null) {
            return "null";
        }
        // Without builder serializers, a new default map is built for each object. The first key
        // the object is an instance of wins, and map iteration order decides between overlapping
        // keys.
        Map<Class<?>, StringFormatter<?>> serializers = config.serializers != null ? config.serializers
                : DefaultSerializers.newCollection();
        for (Map.Entry<Class<?>, StringFormatter<?>> entry : serializers.entrySet()) {
            if (entry.getKey().isInstance(object)) {
                return ((StringFormatter) entry.getValue()).format(object);
            }
        }
        // Strings reach the JSON formatter only when no serializer matched.
        if (object instanceof String && config.jsonFormatter != null) {
            return config.jsonFormatter.format((String) object);
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return String.valueOf(object);
    }

    /** The stack below the logging layer's own frames. */
    private static StackTraceElement[] callerTrace() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int first = 0;
        // The new Throwable's stack starts in this method, so leading frames whose class name
        // begins with this package are skipped up to the first outside caller. If every frame is
        // internal, the result is empty.
        while (first < trace.length && trace[first].getClassName().startsWith(OWN_PACKAGE)) {
            first++;
        }
        return Arrays.copyOfRange(trace, first, trace.length);
    }

    private static String traceText(StackTraceElement[] trace) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : trace) {
            // Each frame gets a tab and "at " in front; frames are separated by newlines, with no
            // trailing newline.
            text.append(text.length() > 0 ? "\n" : "").append("\tat ").append(element);
        }
        return text.toString();
    }

    public void verbose(String message) {
        print(Log.VERBOSE, message);
    }

    public void debug(String message) {
        print(Log.DEBUG, message);
    }

    public void info(String message) {
        print(Log.INFO, message);
    }

    public void warn(String message) {
        print(Log.WARN, message);
    }

    public void error(String message) {
        print(Log.ERROR, message);
    }

    public void fatal(String message) {
        // fatal and assertion both print at ASSERT, the highest platform level.
        print(Log.ASSERT, message);
    }

    public void assertion(String message) {
        print(Log.ASSERT, message);
    }

    public void debug(String message, Throwable tr) {
        log(Log.DEBUG, message, tr);
    }

    public void info(String message, Throwable tr) {
        log(Log.INFO, message, tr);
    }

    public void warn(String message, Throwable tr) {
        log(Log.WARN, message, tr);
    }

    public void error(String message, Throwable tr) {
        log(Log.ERROR, message, tr);
    }

    public void fatal(String message, Throwable tr) {
        log(Log.ASSERT, message, tr);
    }

    public void verboseFormat(String format, Object... args) {
        logFormat(Log.VERBOSE, format, args);
    }

    public void debugFormat(String format, Object... args) {
        logFormat(Log.DEBUG, format, args);
    }

    public void infoFormat(String format, Object... args) {
        logFormat(Log.INFO, format, args);
    }

    public void warnFormat(String format, Object... args) {
        logFormat(Log.WARN, format, args);
    }

    public void errorFormat(String format, Object... args) {
        logFormat(Log.ERROR, format, args);
    }

    public void verboseObject(Object object) {
        logObject(Log.VERBOSE, object);
    }

    public void debugObject(Object object) {
        logObject(Log.DEBUG, object);
    }

    public void infoObject(Object object) {
        logObject(Log.INFO, object);
    }

    public void warnObject(Object object) {
        logObject(Log.WARN, object);
    }

    public void errorObject(Object object) {
        logObject(Log.ERROR, object);
    }

    public void verboseArray(Object[] array) {
        logArray(Log.VERBOSE, array);
    }

    public void debugArray(Object[] array) {
        logArray(Log.DEBUG, array);
    }

    public void infoArray(Object[] array) {
        logArray(Log.INFO, array);
    }

    public void warnArray(Object[] array) {
        logArray(Log.WARN, array);
    }

    public void errorArray(Object[] array) {
        logArray(Log.ERROR, array);
    }
}
