/*
 * Checks that OrientationManager, once an Activity is registered through initializeFieldLink,
 * turns a request with true into a landscape lock on that activity and then reports the
 * orientation as locked.
 */
package vellaVia.functorCaRaw.daSuspend.identifierHa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

@RunWith(RobolectricTestRunner.class)
public class OrientationManagerTest {

    @Test
    public void engineLockSwitchesToLandscapeAndKeepsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        OrientationManager.requestOrientation(true);
        // The result is read only after the main looper runs its pending tasks, so a change posted
        // there is applied before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(OrientationManager.isOrientationLocked());
    }
}
