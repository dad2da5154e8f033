/*
 * Checks SplashController's show and complete cycle on a plain activity: showSplash is expected to
 * start splashView and make its root layout the only child of initializeFieldLink's root layout,
 * and completeSplash to stop it and leave that root empty. The main looper is idled after each
 * call before the asserts.
 */
package vellaVia.functorCaRaw.daSuspend.arButMeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

@RunWith(RobolectricTestRunner.class)
public class SplashControllerTest {

    @Test
    public void engineShowsTheLoadingScreenThenCompletesAndRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);

        SplashController.showSplash();
        shadowOf(Looper.getMainLooper()).idle();
        // The root is fetched once and reused after completion, so the final count is read from
        // the same container.
        RelativeLayout root = initializeFieldLink.getRootLayout();
        assertTrue(SplashController.splashView.isStarted());
        assertEquals(1, root.getChildCount());
        // assertSame checks identity, so it must be splashView's own layout that is attached.
        assertSame(SplashController.splashView.getRootLayout(), root.getChildAt(0));

        SplashController.completeSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SplashController.splashView.isStarted());
        assertEquals(0, root.getChildCount());
    }
}
