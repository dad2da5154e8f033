/*
 * Forwards app events to the GameAnalytics SDK once the SDK has been started with locally
 * configured credentials. The single instance is built in the static block and hands itself to
 * ListenerDispatcher. After that, the overridden dispatch methods receive events.
 * dispatchActivityResumed reads the key, secret and build data from AppProfile, configures the
 * build string and initializes the SDK, which sets the shared initialized flag. Every event method
 * that sends data first asks isTrackable, so events are dropped until that flag is set and
 * whenever AppState marks the name restricted.
 */
package vellaVia.functorCaRaw.daSuspend.analytics;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.AppProfile;

import app.resources.Strings;

public class GameAnalyticsTracker extends AbstractEventListener {

    private static final String TAG;

    public static final String SEPARATOR_ONE;
    public static final String SEPARATOR_TWO;

    public static final String PREFIX_ONE;
    public static final String PREFIX_TWO;
    public static final String PREFIX_THREE;
    public static final String PREFIX_FOUR;
    public static final String PREFIX_FIVE;
    public static final String PREFIX_SIX;
    public static final String PREFIX_SEVEN;

    private static final GameAnalyticsTracker INSTANCE;

    static {
        TAG = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{});
        SEPARATOR_ONE = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{});
        SEPARATOR_TWO = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{});
        PREFIX_ONE = Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{});
        PREFIX_TWO = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113);
        PREFIX_THREE = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{});
        PREFIX_FOUR = Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{});
        PREFIX_FIVE = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113);
        PREFIX_SIX = Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{});
        PREFIX_SEVEN = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113);
        // INSTANCE is assigned last so the constructor, and anything it triggers, sees every
        // constant above already set.
        INSTANCE = new GameAnalyticsTracker();
    }

    /**
     * Set only in dispatchActivityResumed when both credentials are non-empty; isTrackable returns
     * false while it is still false.
     */
    private boolean initialized = false;

    private GameAnalyticsTracker() {
        ListenerDispatcher.addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}), this);
    }

    public static GameAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    // Replaces every character not found in the allowed set with '_'.
    public static String sanitizeName(String name) {
        // Null or empty input yields an empty string, which lets dispatchResult pass a missing
        // detail straight through.
        if (TextUtils.isEmpty(name)) {
            Logger.verbose(TAG, Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{}));
            return "";
        }

        String pattern = Strings.decodeWithKeyFirst(
                new byte[]{},
                (byte) -113,
                new byte[]{});
        String result = name;

        // Each char is tested on its own, so a surrogate pair is checked as two halves. replace
        // swaps every occurrence of a rejected char in result at once: if a space is outside the
        // allowed set, "a b c" becomes "a_b_c" on the first space, and the second space changes
        // nothing new.
        for (int i = 0; i < name.length(); i++) {
            String character = String.valueOf(name.charAt(i));
            if (!pattern.contains(character)) {
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + character);
                result = result.replace(name.charAt(i), '_');
            }
        }

        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113) + result);

        return result;
    }

    public boolean isTrackable(String eventName) {
        if (!initialized) return false;
        return !AppState.isRestricted(eventName);
    }

    @Override
    public void dispatchActivityResumed(Activity activity) {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{}));

        try {
            // Both credentials must be non-empty; otherwise nothing is configured and the flag
            // keeps its previous value.
            String key = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{}));
            String secret = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));

            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
                initialized = true;

                String orientation = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}));

                int subversion = AppProfile.getSubversion();
                // A positive subversion is appended after a separator, so 3 adds the separator and
                // "3"; zero or a negative value leaves the orientation value alone.
                String build = subversion > 0 ? (orientation + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + subversion) : orientation;

                PackageManager pm = activity.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);

                // The build string is the package's versionName, a separator, then build. It is
                // configured before initialize, because the SDK expects build settings to be set
                // before it starts.
                GameAnalytics.configureBuild(pi.versionName + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + build);
                GameAnalytics.initialize(activity, key, secret);

                Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + key);
                Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + "***");
            }
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
    }

    @Override
    public void dispatchTimedEvent(String eventName, long value) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}));
        if (!isTrackable(eventName)) return;
        // The event name is sent unsanitized, with the separator and the value appended as text.
        GameAnalytics.addDesignEvent(eventName + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + value);
    }

    @Override
    public void dispatchKeyValue(String caption, String value) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}));
        if (!isTrackable(caption)) return;
        // Only the caption is sent; value is ignored.
        GameAnalytics.addDesignEvent(caption);
    }

    @Override
    public void dispatchResult(String eventName, String detail) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
        if (!isTrackable(eventName)) return;

        // Detail is capped at its first 32 characters before sanitizing, so a 40-character detail
        // keeps characters 0 through 31.
        if (!TextUtils.isEmpty(detail) && detail.length() > 32)
            detail = detail.substring(0, 32);

        detail = GameAnalyticsTracker.sanitizeName(detail);

        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + detail);

        String dispatchable = GameAnalyticsTracker.sanitizeName(eventName);

        // An empty detail, including one that was null, leaves just the sanitized event name.
        if (!TextUtils.isEmpty(detail)) {
            dispatchable = dispatchable + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113) + detail;
        }

        GameAnalytics.addDesignEvent(dispatchable);
        Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + dispatchable);
    }

    @Override
    public void dispatchCode(String eventName, int value) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
        if (!isTrackable(eventName)) return;
        // Uses the overload that takes a numeric value, with the int widened.
        GameAnalytics.addDesignEvent(eventName, value);
    }

    @Override
    public void dispatchAttribute(String caption, String value) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
        if (!isTrackable(caption)) return;
        // As in dispatchKeyValue, value is dropped and only caption is sent.
        GameAnalytics.addDesignEvent(caption);
    }

    @Override
    public void dispatchName(String name) {
        // Only logs; no event reaches GameAnalytics and isTrackable is not consulted.
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
    }
}
