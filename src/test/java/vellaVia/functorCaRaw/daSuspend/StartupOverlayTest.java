package vellaVia.functorCaRaw.daSuspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupOverlayTest {

    @Test
    public void startSplashShowsTheOverlayThenFadesAndRemovesItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        int[] finished = new int[1];
        initializeFieldLink.setEventListener(() -> finished[0]++);

        initializeFieldLink.startSplash(true, 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(initializeFieldLink.isDelayActive());
        assertEquals(4, initializeFieldLink.containerLayout.getChildCount());

        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(0, initializeFieldLink.containerLayout.getChildCount());
        assertTrue(finished[0] > 0);
    }
}
