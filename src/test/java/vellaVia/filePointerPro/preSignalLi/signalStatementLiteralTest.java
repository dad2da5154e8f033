/*
 * Exercises signalStatementLiteral once onActivityReady has run: a dispatched event is expected to
 * land in the app_state preferences, and a config result given to ConfigManager is expected to
 * reach each registered listener. The main looper is idled before the preference read so any
 * main-thread work posted by the dispatch has run.
 */
package vellaVia.filePointerPro.preSignalLi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class signalStatementLiteralTest {

    @Test
    public void startedBridgeRecordsEventsAndRelaysConfigResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        // AppState is given a launch event for this activity before the bridge is started.
        AppState.getInstance().sendWithContext(activity, "launch", "");

        signalStatementLiteral.onActivityReady(activity);
        signalStatementLiteral.dispatchEvent("level", "3");
        shadowOf(Looper.getMainLooper()).idle();

        // After dispatching "level" with "3", the int stored under "level" is expected to be 1;
        // the default 0 would mean the key was never written.
        assertEquals(1, activity.getSharedPreferences("app_state", Context.MODE_PRIVATE).getInt("level", 0));

        List<String> heard = new ArrayList<>();
        // heard::add records each delivered config string, so one call with "{}" must leave
        // exactly one entry.
        ConfigManager.getListeners().addListener(heard::add);
        ConfigManager.onConfigResult("{}");
        assertEquals(1, heard.size());
    }
}
