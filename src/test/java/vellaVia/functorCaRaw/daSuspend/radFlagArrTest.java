/*
 * Drives radFlagArr's engine dialog through its static calls after starting slAssociative, then
 * clicks the negative button and checks the log. Logger's printer is replaced with one that
 * collects "tag:message" lines, and it is reset to null after each test. drainGameThread is called
 * where earlier work has to finish on slAssociative's game thread before the test goes on.
 */
package vellaVia.functorCaRaw.daSuspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.sellaVel.softwarePale.slAssociative;
import vellaVia.deBracketExp.common.util.Logger;

@RunWith(RobolectricTestRunner.class)
public class radFlagArrTest {

    /**
     * Posts a latch count-down to the game thread and waits up to five seconds for it, failing if
     * it never runs.
     */
    static void drainGameThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        slAssociative.instance.runOnGameThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        // Resets the shared Logger so the collecting printer does not outlive this test.
        Logger.setPrinter(null);
    }

    @Test
    public void engineDialogShowsItsFieldAndReportsTheClickedButton() throws Exception {
        Robolectric.buildActivity(slAssociative.class).setup();
        List<String> lines = new CopyOnWriteArrayList<>();
        Logger.setPrinter((level, tag, msg) -> lines.add(tag + ":" + msg));

        // formalPa(7) is followed by a drain of the game thread before any of the text and button
        // calls.
        radFlagArr.formalPa(7);
        drainGameThread();
        radFlagArr.diImpSt("Title");
        radFlagArr.parApplication("Message");
        radFlagArr.scheduleRoMo("typed");
        radFlagArr.refDeSchedule("OK");
        radFlagArr.prChaiMember("Cancel");
        radFlagArr.spPrinQua();
        // The dialog appears only after the main looper runs, so it is idled before
        // ShadowAlertDialog is asked for the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("typed", radFlagArr.cloIncObj());

        // After the click, both the main looper and the game thread are drained so the click's
        // report can reach the logger.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drainGameThread();
        // Expects a line with radFlagArr's class name as its tag and 72 as its message; the
        // collected lines serve as the failure message.
        assertTrue(lines.toString(), lines.contains(radFlagArr.class.getName() + ":72"));
    }
}
