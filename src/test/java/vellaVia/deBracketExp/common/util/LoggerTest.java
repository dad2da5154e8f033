/*
 * Checks that a log call reaches both the Android log and an installed printer. It also checks
 * that rotating a log file with a backup namer that accepts every file leaves one file holding the
 * old content. The printer is a static setting, so it is cleared after each test.
 */
package vellaVia.deBracketExp.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import backup.BackupNamer;
import backup.FileRotator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void dropPrinter() {
        Logger.setPrinter(null);
    }

    @Test
    public void aLineGoesToTheSystemLogAndToTheFilePrinter() {
        List<String> printed = new ArrayList<>();
        // The printer receives the level, tag and message, which the lambda joins with spaces.
        Logger.setPrinter((level, tag, msg) -> printed.add(level + " " + tag + " " + msg));

        Logger.info("Shop", "opened");
        Logger.error("Shop", "failed", new IllegalStateException("no stock"));

        // ShadowLog keeps the lines sent to the Android log, grouped by tag.
        ShadowLog.LogItem first = ShadowLog.getLogsForTag("Shop").get(0);
        assertEquals(Log.INFO, first.type);
        assertEquals("opened", first.msg);
        assertEquals(Log.INFO + " Shop opened", printed.get(0));
        // For an error, the message is followed by a newline and the exception's stack trace,
        // which begins with its class and message.
        assertTrue(printed.get(1).startsWith(Log.ERROR + " Shop failed\njava.lang.IllegalStateException: no stock"));
    }

    @Test
    public void rotatingWithTheOneBackupNamerKeepsTheLogAsItsBackup() throws Exception {
        File log = new File(Files.createTempDirectory("logs").toFile(), "app.log");
        Files.write(log.toPath(), "old".getBytes());

        // The namer's predicate accepts every file.
        FileRotator.rotate(log, new BackupNamer(file -> true));

        File[] left = log.getParentFile().listFiles();
        // Exactly one file is left in the folder, and it holds the original text.
        assertEquals(1, left.length);
        assertEquals("old", new String(Files.readAllBytes(left[0].toPath())));
    }
}
