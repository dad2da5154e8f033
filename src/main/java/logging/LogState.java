package logging;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import app.resources.Strings;

/**
 * Keep track of cached logging state and an optional event listener.
 */
public class LogState {

    private static final String logTag = Strings.decodeSeedFirst((byte) 95, new byte[]{}, new byte[]{});


    private static String cachedValue = "";
    private static String cachedKey = "";
    private static String cachedToken = "";
    private static String cachedDetail = "";

    private static LogListener listener = null;

    private static String fallbackValue = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 95);

    public static String getCachedKey() {
        return cachedKey;
    }

    // Returns the cached value, or a fallback from AppProfile when none is set.
    public static String getCachedValue() {
        if (cachedValue == null || cachedValue.isEmpty()) {
            Logger.error(logTag, Strings.decodeSeedFirst((byte) 95, new byte[]{}, new byte[]{}));
            return AppProfile.getAppName();
        }
        return cachedValue;
    }

    //Set the value of the fallbackValue

    public static void setFallbackValue(String fallbackValue) {
        LogState.fallbackValue = fallbackValue;
    }

    //set the current cached key

    public static void setCachedKey(String cachedKey) {
        LogState.cachedKey = cachedKey;
    }

    public static void setCachedValue(String cachedValue) {
        LogState.cachedValue = cachedValue;
    }

    public static void setCachedDetail(String cachedDetail) {
        LogState.cachedDetail = cachedDetail;
    }

    public static String getFallbackValue() {
        return fallbackValue;
    }

    //Forwards the event to the listener, if one is set

    public static void notify(String tag, Integer type, String msg) {
        if (listener != null) {
            listener.onEvent(tag, type, msg);
        }
    }

    public static String getCachedDetail() {
        return cachedDetail;
    }

    public static void setListener(LogListener listener) {
        LogState.listener = listener;
    }

    //Add a new cached token

    public static void setCachedToken(String cachedToken) {
        LogState.cachedToken = cachedToken;
    }

    public static String getCachedToken() {
        return cachedToken;
    }


}
