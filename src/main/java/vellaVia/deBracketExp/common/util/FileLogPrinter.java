/*
 * Writes log entries to files in a configured directory, off the caller's thread. log stamps each
 * call with the current time and queues it on a LogWriterThread, which is started on first use.
 * That thread calls writeEntry one entry at a time. writeEntry picks or reopens the target file
 * through LogFileWriter, prunes expired files when switching, rotates by the backup policy, then
 * appends the formatted line. Lines are written encrypted with a key hashed from the package name,
 * or in plain text if encryption throws.
 */
package vellaVia.deBracketExp.common.util;

import filefilter.BackupPolicy;

import agefilter.AgeAcceptor;

import vellaVia.logging.core.printer.file.naming.FileNameGenerator;
import vellaVia.logging.core.printer.Printer;
import vellaVia.logging.core.internal.InternalLog;
import vellaVia.logging.core.format.LineFormatter;

import app.resources.Strings;

import backup.FileRotator;

import java.io.File;

public class FileLogPrinter implements Printer {

    private static final boolean ENABLED = true;

    private static final String HEADER_SUFFIX = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -74);

    private String logHeader = "";

    final String logDir;
    private final FileNameGenerator nameGenerator;
    private final BackupPolicy backupPolicy;
    private final AgeAcceptor retentionPolicy;
    private LineFormatter lineFormatter;
    private LogFileWriter currentFile;
    private volatile LogWriterThread writerThread;

    FileLogPrinter(LogConfigBuilder builder) {
        logDir = builder.basePath;
        nameGenerator = builder.nameGenerator;
        backupPolicy = builder.backupPolicy;
        retentionPolicy = builder.ageAcceptor;
        lineFormatter = builder.lineFormatter;

        // Key passed to SymmetricCrypto for every line; it is computed once from the builder's
        // package name wrapped in two fixed strings, so it stays the same for a given package.
        logHeader = CryptoUtils.hashString(Strings.decodeSeedFirst((byte) -74, new byte[]{}, new byte[]{}) + builder.packageName + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -74));

        currentFile = new LogFileWriter(this);
        writerThread = new LogWriterThread(this);

        ensureDir();
    }

    /**
     * Writes a log entry to the appropriate file.
     * Rotates the current file if needed.
     *
     * @param millis   Timestamp
     * @param severity Log level
     * @param tag      Tag
     * @param message  Log message
     */
    final void writeEntry(long millis, int severity, String tag, String message) {
        // A file is chosen again when none has been chosen yet, when the writer is closed or the
        // file was deleted from disk, or when the name generator asks to rotate.
        String previousFileName = currentFile.getFileName();
        boolean needToOpen = !currentFile.isOpen();

        // An empty or blank generated name drops this entry after a warning, leaving the current
        // file state as it was.
        if (previousFileName == null || needToOpen || nameGenerator.shouldRotate()) {
            String rawFileName = nameGenerator.generateName(severity, System.currentTimeMillis());
            if (rawFileName == null || rawFileName.trim().length() == 0) {
                InternalLog.getInstance().warn(Strings.decodeSeedFirst((byte) -74, new byte[]{}, new byte[]{}) + message);
                return;
            }
            // Switching happens only when the generated name differs or the file is closed; an
            // unchanged name keeps the open writer. Expired files are deleted only at this point,
            // before the new file is opened.
            if (false == rawFileName.equals(previousFileName) || needToOpen) {
                currentFile.close();
                //delete unnecessary old files
                deleteOldFiles();
                if (false == currentFile.open(rawFileName)) {
                    return;
                }
                previousFileName = rawFileName;
            }
        }

        File logFile = currentFile.getFile();
        // The backup policy judges the open file; when it accepts, the file is closed, handed to
        // FileRotator, and reopened under the same name to receive this entry.
        boolean rotate = backupPolicy.accept(logFile);
        if (rotate) {
            currentFile.close();
            FileRotator.rotate(logFile, backupPolicy);
            if (false == currentFile.open(previousFileName)) {
                return;
            }
        }

        // Write message
        String logEntry = lineFormatter.format(millis, severity, tag, message).toString();

        // If encryption throws, the entry is still kept, written in plain text.
        try {
            currentFile.writeLine(SymmetricCrypto.encrypt(logHeader, logEntry));
        } catch (Exception e) {
            currentFile.writeLine(logEntry);
        }
    }

    /**
     * Creates the log directory if it doesn't exist.
     */
    private void ensureDir() {
        File dir = new File(logDir);
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * Removes log files that the retention policy accepts.
     */
    private void deleteOldFiles() {
        File dir = new File(logDir);
        // listFiles returns null when the directory is missing or unreadable; then nothing is
        // deleted.
        File[] files = dir.listFiles();
        if (files == null) return;

        for (File file : files) {
            if (retentionPolicy.isExpired(file)) {
                file.delete();
            }
        }
    }

    @Override
    public void log(int level, String tag, String message) {
        long millis = System.currentTimeMillis();

        // The writer thread is started by the first log call; start checks the flag again under a
        // lock, so two racing callers create one thread.
        if (false == writerThread.isRunning()) {
            writerThread.start();
        }
        writerThread.enqueue(new LogEntry(millis, level, tag, message));
    }
}
