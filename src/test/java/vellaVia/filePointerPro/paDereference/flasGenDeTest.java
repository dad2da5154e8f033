/*
 * Drives flasGenDe's setup and string-passing calls against a Robolectric activity and checks that
 * each value ends up behind the matching LogState getter. The calls follow
 * initializeFieldLink.setActivity and initSdk, and the main looper is advanced before any LogState
 * value is read.
 */
package vellaVia.filePointerPro.paDereference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import logging.LogState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

@RunWith(RobolectricTestRunner.class)
public class flasGenDeTest {

    @Test
    public void engineStringSlotsLandInLogState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);

        flasGenDe.initSdk(activity);
        flasGenDe.firmRais("token-1");
        flasGenDe.initLink("https://127.0.0.1/detail");
        flasGenDe.ordiMa("key-1");
        // Advances simulated main-thread time by 100 ms, so work posted by the calls above,
        // including posts delayed up to that point, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The expected version and app name come from AppProfile rather than literals, so the
        // check holds for whatever the installed app reports.
        assertEquals(AppProfile.getVersionName(), LogState.getFallbackValue());
        assertEquals(AppProfile.getAppName(), LogState.getCachedValue());
        assertEquals("token-1", LogState.getCachedToken());
        assertEquals("https://127.0.0.1/detail", LogState.getCachedDetail());
        assertEquals("key-1", LogState.getCachedKey());
    }
}
