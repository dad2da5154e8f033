package vellaVia.deBracketExp.common.util;

import android.content.Context;
import android.util.Log;

import agefilter.AgeFilter;

import app.resources.Strings;

import filefilter.SizeBackupPolicy;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.logging.core.format.DefaultLineFormatter;
import vellaVia.logging.core.printer.Printer;
import vellaVia.logging.core.printer.file.naming.DateFileNameGenerator;

/**
 * The app's one log facade: every line goes to android.util.Log and, once a file printer
 * is set, to that printer too.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";
    /** Folder of the file log under the app's external files dir. */
    private static final String LOG_DIR = "logs";
    /** A log file is rotated past this size; this many rotated files are kept. */
    private static final long MAX_FILE_BYTES = 512 * 1024;
    private static final int MAX_BACKUPS = 3;
    /** Log files untouched for this long are deleted when the log moves to a new file. */
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private static Context context;
    private static volatile Printer printer;

    private Logger() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        PrefsStore.init(context);
        // the flag signalStatementLiteral.setLogEnabled writes
        if (printer == null && PrefsStore.getBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109), false)) {
            try {
                setPrinter(new LogConfigBuilder(FileUtils.getExternalDir(LOG_DIR).getAbsolutePath())
                        .setNameGenerator(new DateFileNameGenerator())
                        .setBackupPolicy(new SizeBackupPolicy(MAX_FILE_BYTES, MAX_BACKUPS))
                        .setAgeAcceptor(new AgeFilter(MAX_AGE_MS))
                        .setLineFormatter(new DefaultLineFormatter())
                        .setPackageName(context.getPackageName())
                        .build());
            } catch (RuntimeException e) {
                Log.w(DEFAULT_TAG, "file log not started", e);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void setPrinter(Printer filePrinter) {
        printer = filePrinter;
    }

    public static void verbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        print(Log.VERBOSE, tag, msg, tr);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        print(Log.DEBUG, tag, msg, tr);
    }

    public static void info(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        print(Log.INFO, tag, msg, tr);
    }

    public static void error(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg, tr);
    }

    private static void print(int level, String tag, String msg, Throwable tr) {
        String line = tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr);
        Log.println(level, tag, line);
        Printer filePrinter = printer;
        if (filePrinter != null) {
            filePrinter.log(level, tag, line);
        }
    }
}
