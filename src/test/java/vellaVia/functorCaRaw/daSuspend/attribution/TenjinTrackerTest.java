/*
 * Checks that after TenjinTracker is initialised and resumed, a status event sent through EventBus
 * shows up in the TenjinSDK log, along with a connect line.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

@RunWith(RobolectricTestRunner.class)
public class TenjinTrackerTest {

    @Test
    public void eventBusEventsReachTenjinOnceConnected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        TenjinTracker.initSdk(activity.getApplication(), false);
        // onResume is expected to produce the connect log line that the first assert looks for.
        TenjinTracker.onResume(activity);

        EventBus.notifyStatusEvent("level_complete");

        assertTrue(logged("connect"));
        assertTrue(logged("eventWithName level_complete"));
    }

    /**
     * Returns true at the first TenjinSDK log entry whose message equals msg exactly; partial
     * matches do not count.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TenjinSDK")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
