/*
 * Static entry points that log under a tag. Each call looks up a logger through
 * LoggerFactory.forTag(tag).getLogger() and forwards the message and any throwable at the matching
 * level. Nothing is cached between calls. Some methods only forward within this class: logTrace to
 * logDebug, logErrorWithThrowable to logErrorTagged, and logWarnThrowable to the three-argument
 * logWarn.
 */
package vellaVia.logging.core;

import errors.ThrowableMessageMapper;

public class LogFacade {

    public static void logErrorNoMsg(String tag, Throwable tr) {
        // Logs the throwable with an empty message.
        LoggerFactory.forTag(tag).getLogger().error("", tr);

    }

    public static void logErrorTagged(String tag, String msg, Throwable tr) {
        LoggerFactory.forTag(tag).getLogger().error(msg, tr);
    }

    public static void logInfo(String tag, String msg) {
        LoggerFactory.forTag(tag).getLogger().info(msg);

    }

    public static void logErrorWithThrowable(String tag, Throwable tr) {
        logErrorTagged(tag, "", tr);
    }

    public static void logTrace(String tag, String msg) {
        // Trace messages go out at debug level, since no separate trace call is used.
        logDebug(tag, msg);

    }

    public static void logWarnThrowable(String tag, String msg, Throwable tr) {
        logWarn(tag, msg, tr);
    }

    public static void logWarn(String tag, String msg) {
        LoggerFactory.forTag(tag).getLogger().warn(msg);
    }

    public static void logDebug(String tag, String msg) {
        LoggerFactory.forTag(tag).getLogger().debug(msg);
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        LoggerFactory.forTag(tag).getLogger().warn(msg, tr);
    }

    public static String stackTraceOf(Throwable throwable) {
        // A new mapper is created on each call to turn the throwable into text.
        return new ThrowableMessageMapper().map(throwable);
    }

    public static void logAtLevel(int priority, String tag, String msg) {
        LoggerFactory.forTag(tag).getLogger().log(priority, msg);
    }

    public static boolean isLoggable(String tag, int level) {
        // The result depends only on LoggerFactory's global level filter; the tag argument is not
        // consulted.
        return  LoggerFactory.levelFilter.isEnabled(level);
    }

    public static void logInfoThrowable(String tag, String msg, Throwable tr) {
        LoggerFactory.forTag(tag).getLogger().info(msg, tr);
    }

    public static void logFatal(String tag, String msg, Throwable tr) {
        LoggerFactory.forTag(tag).getLogger().fatal(msg, tr);
    }

    public static void logDebugThrowable(String tag, String msg, Throwable tr) {
        LoggerFactory.forTag(tag).getLogger().debug(msg, tr);
    }

    public static void logAssert(String tag, String msg) {
        LoggerFactory.forTag(tag).getLogger().assertion(msg);
    }

    public static void logVerboseMsg(String tag, String msg) {
        LoggerFactory.forTag(tag).getLogger().verbose(msg);
    }
}
