/*
 * Feeds ConfigManager a JSON config whose values are all strings. It checks that NetworkMonitor
 * and AdConfig read typed values from it: a boolean, the int 3 and the float 2.5. It also checks
 * that the load listener is called, and that a later non-JSON result turns skip_enabled back off.
 */
package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.constants.AdConfig;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void remoteConfigChangesTypedSettingsAndReachesListeners() {
        boolean[] loaded = new boolean[1];
        ConfigManager.setLoadListener(() -> loaded[0] = true);
        // Skipping is off before any config has arrived.
        assertFalse(NetworkMonitor.isSkipEnabled());

        ConfigManager.onConfigResult("{\"skip_enabled\":\"true\",\"mode\":\"3\",\"video_factor\":\"2.5\"}");

        assertTrue(NetworkMonitor.isSkipEnabled());
        assertEquals(3, NetworkMonitor.getMode());
        // A delta of 0 demands exactly 2.5, which a float can hold.
        assertEquals(2.5f, AdConfig.getVideoFactor(), 0f);
        assertTrue(loaded[0]);

        ConfigManager.onConfigResult("not json");
        // Unparseable input leaves skip_enabled off, not at the value loaded before.
        assertFalse(NetworkMonitor.isSkipEnabled());
    }
}
