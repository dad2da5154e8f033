/*
 * Shows a LoadingPopup built on a started Activity with the arguments "loading" and "frames". It
 * then checks that the popup reports showing, and not showing after dismiss.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingPopupTest {

    @Test
    public void popupShowsTheAssetFramesAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingPopup popup = new LoadingPopup(activity, "loading", "frames");

        popup.show();
        // Idles the main looper so anything show() posts has run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());

        popup.dismiss();
        // isShowing is expected to be false straight after dismiss, without idling the looper.
        assertFalse(popup.isShowing());
    }
}
