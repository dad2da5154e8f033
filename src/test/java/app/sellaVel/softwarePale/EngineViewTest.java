/*
 * Checks that the render view carries lifecycle changes, touches, keys and typed text to the
 * engine renderer on the GL thread. Each test swaps in a recording renderer after startup and
 * sends input on the main thread. It then queues a latch on the GL thread and waits for it, so
 * every call queued before the latch has run before the recorded list is compared. The task
 * scheduler is cleared first so tasks left by other tests don't run in this activity.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;
import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class EngineViewTest {
    /** The renderer, noting each call it gets on the GL thread before handing it to the engine. */
    static class RecordingRenderer extends ChildRenderer {
        /**
         * Calls are added on the GL thread and read on the test thread, so the list is
         * synchronized.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        @Override void touchDown(int id, float x, float y) { calls.add("down " + id); super.touchDown(id, x, y); }
        @Override void touchUp(int id, float x, float y) { calls.add("up " + id); super.touchUp(id, x, y); }
        /**
         * Only the pointer count of a move is recorded, so one finger gives "move 1".
         */
        @Override void touchMove(int[] ids, float[] xs, float[] ys) { calls.add("move " + ids.length); super.touchMove(ids, xs, ys); }
        @Override void keyDown(int keyCode) { calls.add("key down " + keyCode); super.keyDown(keyCode); }
        @Override void keyUp(int keyCode) { calls.add("key up " + keyCode); super.keyUp(keyCode); }
        @Override void pause() { calls.add("pause"); super.pause(); }
        @Override void resume() { calls.add("resume"); super.resume(); }
        @Override void insertText(String text) { calls.add("text " + text); super.insertText(text); }
        @Override void deleteBackward() { calls.add("delete"); super.deleteBackward(); }
    }

    private ActivityController<LaunchActivity> controller;
    private childDi view;
    private RecordingRenderer renderer;

    @Before
    public void start() throws InterruptedException {
        TaskScheduler.getInstance().clear();
        controller = Robolectric.buildActivity(LaunchActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        view = controller.get().getRenderView();
        // Draining before the swap lets the startup calls reach the old renderer, so the recorded
        // list starts empty.
        drainGlThread();
        renderer = new RecordingRenderer();
        view.renderer = renderer;
    }

    /** Waits until the GL thread has run everything queued so far. */
    private void drainGlThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        view.queueEvent(done::countDown);
        // The test fails if the GL thread doesn't reach the latch within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void lifecycleReachesTheEngineAndTheAds() throws Exception {
        controller.pause();
        drainGlThread();
        // The engine side is expected to report not resumed once the pause has run on the GL
        // thread.
        assertFalse(recoCleanup.isResumed());
        controller.stop();
        // MediationHub.resumed is checked only after stop.
        assertFalse(MediationHub.resumed);

        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        drainGlThread();
        assertTrue(recoCleanup.isResumed());
        assertTrue(MediationHub.resumed);
        // Stop, restart and start add no renderer calls: only one pause and one resume are
        // recorded.
        assertEquals(Arrays.asList("pause", "resume"), renderer.calls);

        controller.pause().stop().destroy();
        // The full teardown through destroy must complete with the recording renderer in place.
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void touchKeysAndTypingReachTheRenderer() throws Exception {
        // The down at (10, 20) and the move and up that follow all use pointer index 0, which the
        // renderer sees as id 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 15, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 15, 25, 0));
        // KEYCODE_BACK is 4, which gives "key down 4" and "key up 4".
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        childDi.openKeyboard("ab");
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // the keyboard service's name is blanked: showing the keyboard fails once the field is set up
        }
        // The "ab" passed to openKeyboard is not recorded; only the appended "c" arrives as text.
        view.editText.append("c");
        // With the text "abc", removing index 2 drops the "c" and removing index 1 then drops the
        // "b". Each single-character removal arrives as one "delete".
        view.editText.getText().delete(2, 3);
        view.editText.getText().delete(1, 2);
        drainGlThread();

        assertEquals(Arrays.asList("down 0", "move 1", "up 0", "key down 4", "key up 4", "text c", "delete", "delete"),
                renderer.calls);
    }

    @Test
    public void keepScreenOnReachesTheGlView() {
        // The call posts to the main thread, so the flag is set only after the looper idles.
        recoCleanup.associativeLevelRecordset(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getKeepScreenOn());
    }
}
