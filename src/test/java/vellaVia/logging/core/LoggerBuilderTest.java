/*
 * Checks a Logger built with tag game, level INFO, a JSON pretty formatter and two printers, and
 * checks LogFacade's mapping to Android log levels. Each message at or above INFO goes to both
 * printers in order, so three kept messages give six lines. The first printer gets "level tag
 * message" and the second "second message".
 */
package vellaVia.logging.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import jsonformat.JsonPrettyFormatter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerBuilderTest {

    @Test
    public void builtLoggerPrintsFormattedMessagesThroughItsPrinters() {
        List<String> lines = new ArrayList<>();
        Logger logger = new LoggerBuilder()
                .setTag("game")
                .setLevel(Log.INFO)
                .setJsonFormatter(new JsonPrettyFormatter())
                .setAppenders((level, tag, msg) -> lines.add(level + " " + tag + " " + msg),
                        (level, tag, msg) -> lines.add("second " + msg))
                .getLogger();

        // DEBUG (3) is below INFO (4), so this adds no line.
        logger.debug("dropped below INFO");
        logger.infoFormat("score %d", 42);
        // The formatter turns this into four-space indented JSON, checked as the third line.
        logger.infoObject("{\"a\":1}");
        logger.error("failed", new IllegalStateException("boom"));

        // Lines alternate between the two printers: 0 and 1 come from infoFormat, 2 and 3 from
        // infoObject, 4 and 5 from error.
        assertEquals("4 game score 42", lines.get(0));
        assertEquals("second score 42", lines.get(1));
        assertEquals("4 game {\n    \"a\": 1\n}", lines.get(2));
        // 6 is Log.ERROR; the line joins the message and the throwable's text with a newline.
        assertTrue(lines.get(4).startsWith("6 game failed\njava.lang.IllegalStateException: boom"));
        assertEquals(6, lines.size());
    }

    @Test
    public void facadeLogsErrorsAtErrorAndWarningsAtWarn() {
        // ShadowLog is shared, so it is cleared before the facade tag is read.
        ShadowLog.clear();
        LogFacade.logErrorTagged("facade", "as error", new RuntimeException());
        LogFacade.logWarnThrowable("facade", "as warning", new RuntimeException());

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("facade");
        assertEquals(Log.ERROR, items.get(0).type);
        assertEquals(Log.WARN, items.get(1).type);
    }
}
