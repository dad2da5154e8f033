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
        INSTANCE = new GameAnalyticsTracker();
    }

    private boolean initialized = false;

    private GameAnalyticsTracker() {
        ListenerDispatcher.addListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}), this);
    }

    public static GameAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    // Replaces every character not found in the allowed set with '_'.
    public static String sanitizeName(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.verbose(TAG, Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{}));
            return "";
        }

        String pattern = Strings.decodeWithKeyFirst(
                new byte[]{},
                (byte) -113,
                new byte[]{});
        String result = name;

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

    public boolean isTrackable(String param) {
        if (!initialized) return false;
        return !AppState.isRestricted(param);
    }

    @Override
    public void dispatchActivityResumed(Activity activity) {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{}));

        try {
            String key = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) -113, new byte[]{}, new byte[]{}));
            String secret = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));

            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
                initialized = true;

                String orientation = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}));

                int val = AppProfile.getSubversion();
                String build = val > 0 ? (orientation + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + val) : orientation;

                PackageManager pm = activity.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);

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
    public void dispatchTimedEvent(String partnerId, long value) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}));
        if (!isTrackable(partnerId)) return;
        GameAnalytics.addDesignEvent(partnerId + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + value);
    }

    @Override
    public void dispatchKeyValue(String caption, String value) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}));
        if (!isTrackable(caption)) return;
        GameAnalytics.addDesignEvent(caption);
    }

    @Override
    public void dispatchResult(String slotPartnerState, String slotName) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
        if (!isTrackable(slotPartnerState)) return;

        if (!TextUtils.isEmpty(slotName) && slotName.length() > 32)
            slotName = slotName.substring(0, 32);

        slotName = GameAnalyticsTracker.sanitizeName(slotName);

        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + slotName);

        String dispatchable = GameAnalyticsTracker.sanitizeName(slotPartnerState);

        if (!TextUtils.isEmpty(slotName)) {
            dispatchable = dispatchable + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113) + slotName;
        }

        GameAnalytics.addDesignEvent(dispatchable);
        Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -113, new byte[]{}) + dispatchable);
    }

    @Override
    public void dispatchCode(String isPrimaryDataPartnerState, int positionInSequence) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
        if (!isTrackable(isPrimaryDataPartnerState)) return;
        GameAnalytics.addDesignEvent(isPrimaryDataPartnerState, positionInSequence);
    }

    @Override
    public void dispatchAttribute(String caption, String value) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
        if (!isTrackable(caption)) return;
        GameAnalytics.addDesignEvent(caption);
    }

    @Override
    public void dispatchName(String puzzleItemName) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -113));
    }
}
