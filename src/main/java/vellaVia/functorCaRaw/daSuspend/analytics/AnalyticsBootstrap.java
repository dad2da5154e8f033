/*
 * Calling init forces creation of the GameAnalyticsTracker singleton, whose constructor registers
 * it with ListenerDispatcher.
 */
package vellaVia.functorCaRaw.daSuspend.analytics;

import app.resources.Strings;

public class AnalyticsBootstrap {

    private static final String tag;

    static {
        tag = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 45);
    }

    public static void init() {
        GameAnalyticsTracker.getInstance();
    }
}
