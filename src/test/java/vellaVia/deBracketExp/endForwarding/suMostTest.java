/*
 * Shows the default popup on a visible activity and closes it twice, once with its close button
 * and once with the back key. The activity is then recreated and the same popup is shown on the
 * new window. The presenter is a singleton that reuses its popup object, so the reference from the
 * second showing is the one checked after recreation.
 */
package vellaVia.deBracketExp.endForwarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vellaVia.deBracketExp.R;
import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class suMostTest {
    @Test
    public void popupShowsAndItsCloseButtonDismissesIt() {
        // Cleared so that tasks queued by earlier tests don't run in this activity.
        TaskScheduler.getInstance().clear();
        // visible() attaches the window, which the popup needs in order to show.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().visible();
        LaunchActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        DefaultPopupPresenter.getInstance().showPopup(activity);
        // The shadow application returns the popup that was shown last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // Clicking the close_button view must dismiss the popup at once.
        popup.getContentView().findViewById(R.id.close_button).performClick();
        assertFalse(popup.isShowing());

        // shown again and closed with the back key, then the activity is recreated
        DefaultPopupPresenter.getInstance().showPopup(activity);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The looper runs before the key events so the popup's views are ready for them.
        shadowOf(Looper.getMainLooper()).idle();
        // Back is sent as a down and an up on the popup's root view, and the test expects that
        // pair to dismiss the popup.
        popup.getContentView().getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.getContentView().getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        // The first activity is fully torn down before the second one is built.
        controller.pause().stop().destroy();
        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the popup kept from before shows on the new activity's window (a null token fails on a device)
        DefaultPopupPresenter.getInstance().showPopup(second);
        assertTrue(popup.isShowing());
        // The popup's root view carries window layout params, whose token names the window it is
        // attached to.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertSame(second.getWindow().getDecorView().getWindowToken(), window.token);
    }
}
