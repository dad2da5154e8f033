package vellaVia.deBracketExp.endForwarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellaVia.deBracketExp.R;
import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class suMostTest {
    @Test
    public void popupShowsAndItsCloseButtonDismissesIt() {
        TaskScheduler.getInstance().clear();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        DefaultPopupPresenter.getInstance().showPopup(activity);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.close_button).performClick();
        assertFalse(popup.isShowing());
    }
}
