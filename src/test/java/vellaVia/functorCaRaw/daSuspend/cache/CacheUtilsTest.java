/*
 * Checks that a CacheUtils entry stored with a lifetime of 1 disappears after it, while an entry
 * stored without a lifetime stays, with Cache.getInstance("expiry", 16) set as the default cache.
 */
package vellaVia.functorCaRaw.daSuspend.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CacheUtilsTest {

    @Test
    public void anEntryExpiresAfterItsDurationWhileOthersStay() throws InterruptedException {
        Cache cache = Cache.getInstance("expiry", 16);
        CacheUtils.setDefaultCache(cache);
        CacheUtils.put("short", "gone soon", 1);
        CacheUtils.put("kept", "stays");

        assertEquals("gone soon", CacheUtils.get("short"));
        // Sleeps 1100 ms, past the 1 given as the lifetime of short; afterwards only kept counts
        // toward the size.
        Thread.sleep(1100);

        assertNull(CacheUtils.get("short"));
        assertEquals("stays", CacheUtils.get("kept"));
        assertEquals(1, cache.size());
    }
}
