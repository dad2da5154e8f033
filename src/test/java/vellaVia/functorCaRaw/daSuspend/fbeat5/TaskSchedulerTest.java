/*
 * Checks TaskScheduler's ordering and its pause. Three tasks are posted while the scheduler is
 * paused: a retryable one, a plain one with a 2000 delay and an urgent one. None may run until
 * resume. After resume, the urgent task must run first and the other two in the order they were
 * posted.
 */
package vellaVia.functorCaRaw.daSuspend.fbeat5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    @Test
    public void urgentGoesFirstAndARetryableWaitsOutThePause() {
        // The scheduler is a shared singleton, so it is emptied before this test posts anything.
        TaskScheduler.getInstance().clear();
        // LaunchActivity is started and the looper idled before the pause, so anything it queues
        // has already run by then.
        Robolectric.buildActivity(LaunchActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ran = new ArrayList<>();

        TaskScheduler.getInstance().pause();
        TaskScheduler.postRetryable(() -> ran.add("retryable"), 45, false, true);
        TaskScheduler.post(() -> ran.add("later"), 2000, false);
        TaskScheduler.postUrgent(() -> ran.add("urgent"), 1);
        shadowOf(Looper.getMainLooper()).idle();
        // While paused, not even the urgent task runs, yet all three stay queued.
        assertEquals(new ArrayList<String>(), ran);
        assertFalse(TaskScheduler.isQueueEmpty());

        TaskScheduler.getInstance().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Posted as retryable, later, urgent; they run as urgent first, then the rest in posting
        // order.
        assertEquals(Arrays.asList("urgent", "retryable", "later"), ran);
        assertTrue(TaskScheduler.isQueueEmpty());
    }
}
