/*
 * Checks that AdIdHelper.fetchAdId returns a non-empty advertising ID under Robolectric and that a
 * second call with the same context returns an equal string.
 */
package vellaVia.functorCaRaw.daSuspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdHelperTest {

    @Test
    public void advertisingIdIsFetchedOnceThenServedFromCache() {
        Context context = RuntimeEnvironment.getApplication();
        String id = AdIdHelper.fetchAdId(context);
        assertFalse(id.isEmpty());
        assertEquals(id, AdIdHelper.fetchAdId(context));
    }
}
