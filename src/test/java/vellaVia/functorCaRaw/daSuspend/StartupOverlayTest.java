/*
 * Runs initializeFieldLink.startSplash on a plain activity and follows the overlay from showing to
 * gone: while the delay is active the container holds four children, and after two seconds of
 * simulated time it is empty, the finish callback has run and a tap on the decor view is no longer
 * consumed.
 */
package vellaVia.functorCaRaw.daSuspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupOverlayTest {

    @Test
    public void startSplashShowsTheOverlayThenFadesItAndLetsTapsThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        // A one-element array lets the lambda count calls, since a lambda cannot assign a captured
        // local.
        int[] finished = new int[1];
        initializeFieldLink.setSplashFinishCallback(() -> finished[0]++);

        initializeFieldLink.startSplash(true, 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(initializeFieldLink.isDelayActive());
        assertEquals(4, initializeFieldLink.containerLayout.getChildCount());

        // Forty 50 ms steps advance 2000 ms, well past the 500 given to startSplash, and stepping
        // lets delayed work posted along the way run in order.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(0, initializeFieldLink.containerLayout.getChildCount());
        // Greater than zero rather than exactly one, so the test does not depend on how many times
        // the callback fires.
        assertTrue(finished[0] > 0);
        // the faded overlay no longer takes the player's taps
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0);
        // dispatchTouchEvent returns false when no view in the tree handles the down event.
        assertFalse(activity.getWindow().getDecorView().dispatchTouchEvent(tap));
    }
}
