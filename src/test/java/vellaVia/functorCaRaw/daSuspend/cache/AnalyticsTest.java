package vellaVia.functorCaRaw.daSuspend.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AnalyticsTest {

    @Test
    public void anEntryExpiresAfterItsDurationWhileOthersStay() throws InterruptedException {
        Cache cache = Cache.getInstance("expiry", 16);
        Analytics.setDefaultCache(cache);
        Analytics.put("short", "gone soon", 1);
        Analytics.put("kept", "stays");

        assertEquals("gone soon", Analytics.get("short"));
        Thread.sleep(1100);

        assertNull(Analytics.get("short"));
        assertEquals("stays", Analytics.get("kept"));
        assertEquals(1, cache.size());
    }
}
