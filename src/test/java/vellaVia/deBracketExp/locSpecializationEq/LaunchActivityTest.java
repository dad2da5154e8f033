/*
 * Starts LaunchActivity under Robolectric and checks what its start sets up: the GL view inside a
 * DelayedLayoutView, recoCleanup pointing at the newest activity, and TaskScheduler's startup
 * queue drained. Further tests pass activity results, the back key and other keys through the
 * activity. TaskScheduler is a singleton, so its queue is cleared before each test.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.sellaVel.softwarePale.DelayedLayoutView;
import app.sellaVel.softwarePale.recoCleanup;
import vellaVia.deBracketExp.common.app.AppManager;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /** Thrown by the test's exit listener, so that exitApp stops before it ends the JVM. */
    static class ExitReached extends Error {
    }

    @Before
    public void freshQueue() {
        TaskScheduler.getInstance().clear();
    }

    private static LaunchActivity launch() {
        // launch does not make the window visible; only the key test needs that, for focus.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().get();
        // Idling runs the startup tasks the activity queued, which is what isQueueEmpty checks
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startBuildsTheGlViewAndRunsTheQueuedStartup() {
        LaunchActivity activity = launch();

        assertTrue(activity.getRenderView().getParent() instanceof DelayedLayoutView);
        assertSame(activity, recoCleanup.getActivity());
        assertTrue(TaskScheduler.isQueueEmpty());
    }

    @Test
    public void aRecreatedActivityRunsItsQueuedStartupToo() {
        launch();
        // A second launch stands for a recreated activity: recoCleanup must now return it, and its
        // own queued startup must also have run.
        LaunchActivity second = launch();

        assertSame(second, recoCleanup.getActivity());
        assertTrue(TaskScheduler.isQueueEmpty());
    }

    @Test
    public void activityResultReachesEachListenerOnce() {
        LaunchActivity activity = launch();
        int[] calls = {0};
        recoCleanup.addActivityResultListener((requestCode, resultCode, data) -> {
            calls[0]++;
            return false;
        });

        // Exactly one call means the listener is not invoked twice for a single result.
        activity.onActivityResult(7, Activity.RESULT_OK, null);

        assertEquals(1, calls[0]);
    }

    @Test
    public void backKeyAsksBeforeExiting() {
        LaunchActivity activity = launch();
        AppManager.getInstance().addOnExitListener(() -> {
            throw new ExitReached();
        });

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels, so the dialog closes and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the exit. The exit runs on the looper, so ExitReached comes
        // out of idle, possibly wrapped.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        boolean exited = false;
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable t) {
            // Walks the cause chain because the looper may wrap the thrown error in another
            // exception; the loop stops at the first ExitReached.
            for (Throwable c = t; c != null && !exited; c = c.getCause()) {
                exited = c instanceof ExitReached;
            }
        }
        assertTrue(exited);
        // Reaching the exit listener is not enough on its own: the activity must also be
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keysOtherThanBackReachTheGlView() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // a key press leaves touch mode, and the system focuses the GL view, the window's focusable view
        activity.getRenderView().requestFocus();

        // the GL view takes the engine's keys (ChildRenderer on the GL thread)
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        // Both the down and the up event are consumed, so neither falls through to the activity's
        // default key handling.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
    }
}
