/*
 * Collects logger settings through chained setters that each return the same builder, then builds
 * a Logger by passing itself to the Logger constructor. The settings live in package-private
 * fields. Several come in pairs, where a flag records that a value was set on purpose, so false or
 * 0 can be told apart from an untouched default. The forwarding methods at the end build a fresh
 * Logger on every call, so they use the builder's settings as they stand at that moment. The
 * deprecated Legacy methods only forward to their current counterparts.
 */
package vellaVia.logging.core;

import message.MessageFormatter;

import vellaVia.logging.core.printer.Printer;
import vellaVia.logging.core.appender.CompositeAppender;
import vellaVia.logging.core.serializer.DefaultSerializers;
import vellaVia.logging.core.interceptor.Interceptor;

import formatter.StringFormatter;

import app.cache.keys.ThreadFormatter;

import app.text.patterns.StackTraceFormatter;

import jsonformat.JsonFormatter;

import line.LineFormatter;

import errors.ThrowableMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoggerBuilder {
    /**
     * Meaningful only together with levelOverride. setLevel and setRotation store it, and
     * resetLevel sets it to 0.
     */
    int level;
    boolean threadInfo;
    List<Interceptor> interceptors;
    Map<Class<?>, StringFormatter<?>> serializers;
    jsonformat.JsonFormatter jsonFormatter;
    boolean stackTrace;
    /**
     * setLevel, setRotation and resetLevel all set this to true, so it records that the level was
     * touched at all, even by a reset.
     */
    boolean levelChanged;
    /**
     * Only setRotation sets it and only resetLevel clears it to null. setLevel leaves it as it is.
     */
    String rotationName;
    StackTraceFormatter stackTraceFormatter;
    int sizeLimit;
    boolean levelOverride;
    LineFormatter lineFormatter;
    ThrowableMapper throwableFormatter;
    /**
     * Marks that enableStackTrace or disableStackTrace was called, so a false stackTrace means it
     * was chosen rather than left at the default.
     */
    boolean stackTraceConfigured;
    MessageFormatter messageFormatter;
    /**
     * Holds null, a single printer, or a CompositeAppender, depending on what setAppenders
     * received.
     */
    Printer appender;
    ThreadFormatter threadFormatter;
    String tag;
    /**
     * Marks that threadInfo was chosen explicitly by one of the thread-info switches.
     */
    boolean threadInfoConfigured;

    public LoggerBuilder() {
        // Every new builder runs LoggerFactory.initialize() before any setting is made.
        LoggerFactory.initialize();
    }

    public <T> LoggerBuilder registerSerializer(Class<T> dataType,StringFormatter<? super T> typelog){
        // The first registration seeds the map with a copy of the defaults from
        // DefaultSerializers. Custom entries are added on top, and an entry for a class that
        // already has a default replaces it.
        if(serializers == null)
            serializers = new HashMap<>(DefaultSerializers.newCollection());
        serializers.put(dataType,typelog);
        return this;
    }

    public LoggerBuilder setLineFormatter(LineFormatter lineFormatter) {
        this.lineFormatter = lineFormatter;
        return this;
    }

    public LoggerBuilder setThrowableFormatter(ThrowableMapper throwableFormatter) {
        this.throwableFormatter = throwableFormatter;
        return this;
    }

    public LoggerBuilder setMessageFormatter(MessageFormatter messageFormatter) {
        this.messageFormatter = messageFormatter;
        return this;
    }

    public LoggerBuilder setJsonFormatter(JsonFormatter jsonFormatter) {
        this.jsonFormatter = jsonFormatter;
        return this;
    }

    public LoggerBuilder setRotation(String name, int level) {
        // For example, setRotation("r", 4) leaves levelOverride true, rotationName "r" and level
        // 4. A later setLevel(2) changes only the level and keeps "r".
        this.levelOverride = true;
        this.rotationName = name;
        this.level = level;
        this.levelChanged = true;
        return this;
    }

    @Deprecated
    public LoggerBuilder setRotationLegacy(String name, int level) {
        return this.setRotation(name, level);
    }

    public LoggerBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LoggerBuilder setStackTraceFormatter(StackTraceFormatter formatter) {
        this.stackTraceFormatter = formatter;
        return this;
    }

    public LoggerBuilder enableStackTrace() {
        this.stackTrace = true;
        stackTraceConfigured = true;
        return this;
    }

    @Deprecated
    public LoggerBuilder enableStackTraceLegacy() {
        return this.enableStackTrace();
    }

    public LoggerBuilder disableThreadInfo() {
        // Whichever of enableThreadInfo or disableThreadInfo is called last wins. Both mark the
        // choice as explicit.
        this.threadInfo = false;
        threadInfoConfigured = true;
        return this;
    }

    @Deprecated
    public LoggerBuilder disableThreadInfoLegacy() {
        return this.disableThreadInfo();
    }

    @Deprecated
    public LoggerBuilder resetLevelLegacy() {
        return this.resetLevel();
    }

    public LoggerBuilder enableThreadInfo() {
        this.threadInfo = true;
        threadInfoConfigured = true;
        return this;
    }

    @Deprecated
    public LoggerBuilder enableThreadInfoLegacy() {
        return this.enableThreadInfo();
    }

    @Deprecated
    public LoggerBuilder setLevelLegacy(int level) {
        return this.setLevel(level);
    }

    public LoggerBuilder addInterceptor(Interceptor interceptor) {
        // The list is created on first use and keeps interceptors in the order they were added.
        // The same interceptor added twice appears twice.
        if(interceptors == null) {
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
        return this;
    }

    public LoggerBuilder setThreadFormatter(ThreadFormatter formatter) {
        threadFormatter = formatter;
        return this;
    }

    public LoggerBuilder disableStackTrace() {
        this.stackTrace = false;
        stackTraceConfigured = true;
        return this;
    }

    @Deprecated
    public LoggerBuilder disableStackTraceLegacy() {
        return this.disableStackTrace();
    }

    public LoggerBuilder resetLevel() {
        // Undoes setLevel and setRotation but still marks levelChanged, so a reset is distinct
        // from never having set a level.
        this.levelOverride = false;
        this.rotationName = null;
        this.level = 0;
        this.levelChanged = true;
        return this;
    }

    public LoggerBuilder setLevel(int level) {
        this.levelOverride = true;
        this.level = level;
        this.levelChanged = true;
        return this;
    }

    public LoggerBuilder setAppenders(Printer... appenders) {
        // Each call replaces any earlier appender, and a call with no arguments clears it. For
        // example, setAppenders(a, b) stores a CompositeAppender over both, while setAppenders(a)
        // stores a itself.
        if(appenders.length == 0) {
            this.appender = null;
        } else if(appenders.length == 1) {
            this.appender = appenders[0];
        } else {
            this.appender = new CompositeAppender(appenders);
        }
        return this;
    }

    public LoggerBuilder setSizeLimit(int value) {
        // The value is stored as given, with no range check here.
        this.sizeLimit = value;
        return this;
    }

    /**
     * Creates a new logger with this configuration.
     *
     * @return new Logger instance
     */
    public Logger getLogger() {
        // Each call yields a separate Logger. Settings changed on the builder afterwards apply
        // only to loggers created later.
        return new Logger(this);
    }

    public void log(int priority, String message, Throwable tr) {
        // This method and each forwarding method below create a new Logger per call, so logging
        // through the builder pays that cost every time.
        getLogger().log(priority, message, tr);
    }

    public void logFormat(int priority, String format, Object... args) {
        getLogger().logFormat(priority, format, args);
    }

    public void print(int priority, String message) {
        // The message is handed to the new Logger's print unchanged.
        getLogger().print(priority, message);
    }

    public void logObject(int priority, Object object) {
        // Rendering of the object is left to the created Logger.
        getLogger().logObject(priority, object);
    }

    public void logArray(int priority, Object[] array) {
        getLogger().logArray(priority, array);
    }

    public void verbose(String message) {
        getLogger().verbose(message);
    }

    public void debug(String message) {
        getLogger().debug(message);
    }

    public void info(String message) {
        getLogger().info(message);
    }

    public void warn(String message) {
        getLogger().warn(message);
    }

    public void error(String message) {
        getLogger().error(message);
    }

    public void fatal(String message) {
        getLogger().fatal(message);
    }

    public void assertion(String message) {
        getLogger().assertion(message);
    }

    public void debug(String message, Throwable tr) {
        getLogger().debug(message, tr);
    }

    public void info(String message, Throwable tr) {
        getLogger().info(message, tr);
    }

    public void warn(String message, Throwable tr) {
        getLogger().warn(message, tr);
    }

    public void error(String message, Throwable tr) {
        getLogger().error(message, tr);
    }

    public void fatal(String message, Throwable tr) {
        getLogger().fatal(message, tr);
    }

    public void verboseFormat(String format, Object... args) {
        // The format string and arguments are passed on as given; formatting happens in the
        // created Logger.
        getLogger().verboseFormat(format, args);
    }

    public void debugFormat(String format, Object... args) {
        getLogger().debugFormat(format, args);
    }

    public void infoFormat(String format, Object... args) {
        getLogger().infoFormat(format, args);
    }

    public void warnFormat(String format, Object... args) {
        getLogger().warnFormat(format, args);
    }

    public void errorFormat(String format, Object... args) {
        getLogger().errorFormat(format, args);
    }

    public void verboseObject(Object object) {
        // Like the other Object helpers below, this passes the object unchanged to a fresh Logger
        // at a fixed level.
        getLogger().verboseObject(object);
    }

    public void debugObject(Object object) {
        getLogger().debugObject(object);
    }

    public void infoObject(Object object) {
        getLogger().infoObject(object);
    }

    public void warnObject(Object object) {
        getLogger().warnObject(object);
    }

    public void errorObject(Object object) {
        getLogger().errorObject(object);
    }

    public void verboseArray(Object[] array) {
        // Like the other array helpers, this forwards the array as given to a fresh Logger.
        getLogger().verboseArray(array);
    }

    public void debugArray(Object[] array) {
        getLogger().debugArray(array);
    }

    public void infoArray(Object[] array) {
        getLogger().infoArray(array);
    }

    public void warnArray(Object[] array) {
        getLogger().warnArray(array);
    }

    public void errorArray(Object[] array) {
        // Error level is the highest of the array helpers; there is no fatal variant for arrays.
        getLogger().errorArray(array);
    }
}
