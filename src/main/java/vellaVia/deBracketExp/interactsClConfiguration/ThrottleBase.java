/*
 * Static time throttle shared with subclasses. markTime records the current wall-clock time, and
 * canProceed reports whether the interval set in NetworkMonitor has passed since that mark.
 * remainingMillis gives the time left. When the interval is not enabled, canProceed always returns
 * true.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.resources.Strings;

public class ThrottleBase {
    public static boolean holding = false;
    public static boolean flagged = false;
    /**
     * Starts at 0, so until markTime runs the elapsed time equals the current epoch time and
     * canProceed returns true.
     */
    protected static long lastTimestamp = 0L;
    private static String logTag = Strings.decodeWithKeyFirst(new byte[]{}, (byte)0xCD,
            new byte[]{});

    public static void markTime() {
        Logger.error(Strings.decodeSeedFirst((byte)0xCD, new byte[]{}, new byte[]{}));
        lastTimestamp = System.currentTimeMillis();
    }

    // Returns false while the configured interval since the last mark has not elapsed.
    public static boolean canProceed() {
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{},
                (byte)0xCD));
        if (NetworkMonitor.isIntervalEnabled()) {
            float intervalSeconds = NetworkMonitor.getIntervalSeconds();
            // Seconds become milliseconds by truncating the product, e.g. 1.5 s gives 1500 ms and
            // 0.0015 s gives 1 ms.
            long intervalMillis = (long)(intervalSeconds * 1000.0f);
            long elapsed = System.currentTimeMillis() - lastTimestamp;
            Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte)0xCD,
                    new byte[]{}) + elapsed);
            // The check is strict and reads the clock again, so with a 1500 ms interval an elapsed
            // time of exactly 1500 ms still returns false.
            return System.currentTimeMillis() - lastTimestamp > intervalMillis;
        }
        return true;
    }

    protected static long remainingMillis() {
        float intervalSeconds = NetworkMonitor.getIntervalSeconds();
        long intervalMillis = (long)(intervalSeconds * 1000.0f);
        // Goes negative once the interval has passed; e.g. a 2000 ms interval, mark at 10000 and
        // now 11500 gives 500, while now 12500 gives -500.
        return intervalMillis + lastTimestamp - System.currentTimeMillis();
    }
}
