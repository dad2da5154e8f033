/*
 * Owns the single open log file for a FileLogPrinter. open resolves the name against the owner's
 * directory, creates parent folders and the file, and wraps it in an appending buffered writer.
 * writeLine flushes after each line, and close resets writer, file and name to null. The printer
 * treats a null name or isOpen returning false as the signal to open again.
 */
package vellaVia.deBracketExp.common.util;

import app.resources.Strings;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class LogFileWriter {

    final FileLogPrinter owner;
    private BufferedWriter writer;
    private File file;
    private String fileName;

    LogFileWriter(FileLogPrinter logger) {
        owner = logger;
    }

    /**
     * Name and file are stored before any check, but each failure path calls close, which clears
     * them again, so a failed open leaves no current name.
     */
    boolean open(String name) {
        fileName = name;
        file = new File(owner.logDir, name);
        if (false == file.exists()) {
            try {
                File dir = file.getParentFile();
                if (false == dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                android.util.Log.d(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xe1), String.valueOf(e.getMessage()));
                close();
                return false;
            }
        }
        try {
            // Append mode keeps earlier lines when the same name is reopened after rotation.
            writer = new BufferedWriter(new FileWriter(file, true));
            return true;
        } catch (Exception e) {
            android.util.Log.d(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xe1), String.valueOf(e.getMessage()));
            close();
            return false;
        }
    }

    File getFile() {
        return file;
    }

    String getFileName() {
        return fileName;
    }

    /**
     * Also false when the file was deleted from disk while the writer stayed open.
     */
    boolean isOpen() {
        return writer != null && file.exists();
    }

    boolean close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                android.util.Log.d(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0xe1), String.valueOf(e.getMessage()));
            }
        }
        writer = null;
        fileName = null;
        file = null;
        return true;
    }

    /**
     * Each line is flushed at once, so it reaches the file before the next entry is taken.
     */
    void writeLine(String message) {
        try {
            writer.write(message);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            // Write failures are ignored.
        }
    }
}
