/*
 * Checks that a status event passed to MilestoneTracker reaches the Tenjin tracker, detected
 * through the message logged under the TenjinSDK tag in Robolectric's ShadowLog. TenjinTracker is
 * initialised with the test activity's application before MilestoneTracker is used, and checkAll
 * runs before onStatusEvent.
 */
package vellaVia.filePointerPro.preSignalLi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vellaVia.functorCaRaw.daSuspend.attribution.TenjinTracker;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

@RunWith(RobolectricTestRunner.class)
public class MilestoneTrackerTest {

    @Test
    public void statusEventReachesTenjin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        TenjinTracker.initSdk(activity.getApplication(), false);

        MilestoneTracker.getInstance().checkAll();
        MilestoneTracker.getInstance().onStatusEvent("boss_defeated");

        boolean seen = false;
        // Scans every TenjinSDK log line and ORs the results, so any one line exactly equal to
        // "eventWithName boss_defeated" makes the test pass.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TenjinSDK")) {
            seen |= item.msg.equals("eventWithName boss_defeated");
        }
        assertTrue(seen);
    }
}
