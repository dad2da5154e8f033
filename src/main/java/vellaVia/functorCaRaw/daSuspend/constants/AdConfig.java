/*
 * Resolves typed configuration values by key, looking first in the JSON object that ConfigManager
 * holds and, when that gives empty or absent text, in AppProfile's local config. The float, int
 * and boolean readers all go through getSetting, then parse the text and fall back to the caller's
 * default when the text is empty or does not parse. A separate in-memory map holds values written
 * by putCached, and only the cache lookups read it; the JSON and local-config paths neither read
 * nor write it. The numbered and named accessors further down each pair a fixed key and default
 * with one typed reader.
 */
package vellaVia.functorCaRaw.daSuspend.constants;

import android.content.Context;
import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;

import app.resources.Strings;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * All members are static, so the class is used without an instance and the cache below is shared
 * by every caller in the process.
 */
public class AdConfig {
    private static final String LOG_TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31);

    /**
     * Shared across threads by the static accessors. ConcurrentHashMap rejects null keys and null
     * values, so putCached with either one null throws NullPointerException, and a get with a null
     * key throws as well.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    /**
     * Passes a null Context, so getSetting uses the context-free AppProfile.getLocalConfig
     * overload for its fallback.
     */
    public static String getSetting(String key) {
        return getSetting(key, null);
    }

    /**
     * Only getCached, lookupWithDefault, getCachedOrDefault and getCachedOrStored read these
     * entries; getSetting and the typed readers never do. A later put for the same key replaces
     * the earlier value.
     */
    public static void putCached(String cacheKey, String value) {
        cache.put(cacheKey, value);
    }

    /**
     * Returns null when the key was never put, after logging the key and its current value at info
     * level.
     */
    public static String getCached(String cacheKey) {
        Logger.info(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + cacheKey + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + cache.get(cacheKey));
        return cache.get(cacheKey);
    }

    /**
     * Delegates with a null Context, so the local-config fallback uses the context-free overload.
     */
    public static float readFloat(String key, float defValue) {
        return readFloatWithContext(key, defValue, null);
    }

    /**
     * Both branches end in getSetting(key, context), because the one-argument getSetting passes
     * null; the split only decides which local-config overload is used. Null or empty text returns
     * defValue, and text that Float.parseFloat rejects is caught and also returns defValue: "2.5"
     * gives 2.5f, while "abc" gives defValue.
     */
    public static float readFloatWithContext(String key, float defValue, Context context) {
        String setting = null;
        if (context == null) {
            setting = getSetting(key);
        } else {
            setting = getSetting(key, context);
        }
        float floatValue;
        try {
            if (!TextUtils.isEmpty(setting)) {
                floatValue = Float.parseFloat(setting);
                return floatValue;
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + key + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + e.getMessage());
        }
        return defValue;
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return readBooleanWithContext(key, defValue, null);
    }

    /**
     * Empty or missing text returns defValue, but any non-empty text goes to Boolean.parseBoolean,
     * which is true only for "true" in any letter case. So "TRUE" gives true, while "yes" or "1"
     * gives false rather than defValue.
     */
    public static boolean readBooleanWithContext(String key, boolean defValue, Context context) {
        String setting = null;
        if (context == null) {
            setting = getSetting(key);
        } else {
            setting = getSetting(key, context);
        }
        boolean booleanValue;
        try {
            if (!TextUtils.isEmpty(setting)) {
                booleanValue = Boolean.parseBoolean(setting);
                return booleanValue;
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + key + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + e.getMessage());
        }
        return defValue;
    }

    public static int readInt(String key, int defValue) {
        // Delegates with a null Context, matching readFloat and readBoolean.
        return readIntWithContext(key, defValue, null);
    }

    /**
     * Empty text returns defValue. Text that Integer.parseInt rejects is caught and also returns
     * defValue: "1.5", " 7" with a leading space, and "3000000000", which is beyond int range, all
     * do this, while "42" returns 42.
     */
    public static int readIntWithContext(String key, int defValue, Context context) {
        String setting = null;
        if (context == null) {
            setting = getSetting(key);
        } else {
            setting = getSetting(key, context);
        }
        int intValue;
        try {
            if (!TextUtils.isEmpty(setting)) {
                intValue = Integer.parseInt(setting);
                return intValue;
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + key + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + e.getMessage());
        }
        return defValue;
    }

    // Reads the value from the config JSON, falling back to the local config when it is missing or empty.
    public static String getSetting(String rawKey, Context context) {
        // The empty default means a key absent from the JSON and a key present with an empty value
        // both take the fallback branch below.
        String key = getJsonString(rawKey, "");
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}) + rawKey + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + key);
        if (TextUtils.isEmpty(key)) {
            if (context == null) {
                key = AppProfile.getLocalConfig(rawKey);
            } else {
                key = AppProfile.getLocalConfig(rawKey, context);
            }
            Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}) + key);
        }
        return key;
    }

    /**
     * Resolves one fixed key in the same JSON-then-local-config order as getSetting, without a
     * Context, then compares it with a fixed string. Calling equals on the constant means a null
     * value returns false instead of throwing.
     */
    public static boolean matchesDefault() {
        String setting = getJsonString(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), "");
        String newSetting = "";
        if (TextUtils.isEmpty(setting)) {
            newSetting = AppProfile.getLocalConfig(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}));
        } else {
            newSetting = setting;
        }
        return Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31).equals(newSetting);
    }

    /**
     * Same resolution as matchesDefault, but the comparison is negated over the key and constant
     * expressions written here, so a null value returns true.
     */
    public static boolean differsFromDefault() {
        String setting = getJsonString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), "");
        String newSetting = "";
        if (TextUtils.isEmpty(setting)) {
            newSetting = AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31));
        } else {
            newSetting = setting;
        }
        return !Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31).equals(newSetting);
    }

    /**
     * Consults only the cache, never the JSON or the local config. The default is returned only
     * when the key has no cached entry, so a cached empty string comes back as is.
     */
    public static String lookupWithDefault(String key, String defaultValue) {
        Logger.info(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + key + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + cache.get(key) + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31) + defaultValue);
        return cache.get(key) != null ? cache.get(key) : defaultValue;
    }

    /**
     * Resolves a fixed key JSON-first with a local-config fallback, then applies
     * Boolean.parseBoolean. A null value and any text other than "true" in any case both give
     * false; the caller has no default to supply.
     */
    public static boolean readStoredBoolean() {
        String setting = getJsonString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), "");
        String newSetting = "";
        if (TextUtils.isEmpty(setting)) {
            newSetting = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}));
        } else {
            newSetting = setting;
        }
        return Boolean.parseBoolean(newSetting);
    }

    /**
     * Checks the cache, then the context-free local config, and never reads the JSON. The default
     * is used only when both give null, so an empty string from the local config is returned
     * rather than the default.
     */
    public static String getCachedOrDefault(String key, String defaultValue) {
        String cachedValue = cache.get(key);
        if (cachedValue == null) {
            cachedValue = AppProfile.getLocalConfig(key);
        }
        return cachedValue != null ? cachedValue : defaultValue;
    }

    /**
     * Uses the same order as getCachedOrDefault but has no final default, so the caller gets
     * whatever the local config returns when nothing is cached.
     */
    public static String getCachedOrStored(String key) {
        String cachedValue = cache.get(key);
        if (cachedValue == null) {
            cachedValue = AppProfile.getLocalConfig(key);
        }
        return cachedValue;
    }

    /**
     * Reads a value in seconds from the cache only, through lookupWithDefault, and converts it to
     * milliseconds.
     */
    public static long getLaunchTimeoutMillis() {
        long timeoutMillis = 0;
        try {
            // The int is widened to long before the multiply, so large values do not wrap in int
            // arithmetic. "3" becomes 3000, and 3000000 becomes 3000000000, which an int could not
            // hold.
            timeoutMillis = ((long) Integer.parseInt(lookupWithDefault(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{})))) * 1000;
        } catch (NumberFormatException e) {
            Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31));
            // Any text parseInt rejects lands here, including null, for which parseInt throws
            // NumberFormatException, and the result is a fixed 2000 ms.
            timeoutMillis = 2000;
        }
        Logger.info(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + timeoutMillis);
        return timeoutMillis;
    }

    public static long getDelayMillis() {
        // Reads a value in seconds through readInt, JSON first and then the local config, with 1
        // as the default. A missing or unparsable value gives 1000 ms, and "4" gives 4000.
        long delayMillis = ((long) readInt(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 1)) * 1000;
        Logger.info(LOG_TAG, Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}) + delayMillis);
        return delayMillis;
    }

    public static int getRetryCount() {
        int retryCount = 0;
        try {
            // Parses the JSON value directly rather than through getSetting. When the key is
            // absent, the supplied default text is what gets parsed, and the local config is not
            // consulted on that path.
            retryCount = Integer.parseInt(getJsonString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31)));
            // The local config is used only when the JSON count is zero or negative and the local
            // text is non-empty. JSON "0" with local "3" returns 3, while JSON "-1" with empty
            // local text returns -1.
            if (retryCount <= 0) {
                String retry = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}));
                if (!TextUtils.isEmpty(retry)) {
                    retryCount = Integer.parseInt(retry);
                }
            }
        } catch (NumberFormatException e) {
            // If the first parse fails, the method returns 0. If only the local parse fails, it
            // returns the non-positive JSON value already assigned.
            Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Follows getSetting's JSON-then-local-config order and returns a fixed fallback string when
     * both sources give empty or null.
     */
    public static String getSettingWithFallback() {
        String configKey = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{});
        String config = getSetting(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(config)) {
            return config;
        }
        return configKey;
    }

    /**
     * The only reader of ConfigManager's JSON here. It returns defValue when the config is null,
     * lacks the key, or throws while being read. On Android, JSONObject.getString coerces a
     * non-string value to text, so a JSON number 5 comes back as "5".
     */
    public static String getJsonString(String key, String defValue) {
        try {
            JSONObject object = ConfigManager.getConfig();
            if (object != null && object.has(key)) {
                return ConfigManager.getConfig().getString(key);
            }
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + key);
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
            Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}) + e.getMessage());
        }
        return defValue;
    }

    /**
     * Each boolSetting method pairs one fixed key and default with readBoolean. The default, true
     * here, applies only when the key resolves to empty text; any non-empty text other than "true"
     * still gives false.
     */
    public static boolean boolSetting01() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), true);
    }

    public static boolean boolSetting02() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting03() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting04() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting05() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    /**
     * The only numbered boolean accessor that passes a Context, so its local-config fallback uses
     * the context-aware AppProfile overload; a null context makes it act like the others.
     */
    public static boolean boolSettingWithContext(Context context) {
        return readBooleanWithContext(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false, context);
    }

    /**
     * Defaults to true, so it stays on unless a config source supplies non-empty text other than
     * "true".
     */
    public static boolean boolSetting06() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), true);
    }

    public static boolean boolSetting07() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting08() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting09() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting10() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting11() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting12() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting13() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Another true default: an absent key leaves it on, while any configured word other than
     * "true" turns it off.
     */
    public static boolean boolSetting14() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), true);
    }

    public static boolean boolSetting15() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting16() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting17() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting18() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), true);
    }

    public static boolean boolSetting19() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting20() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting21() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting22() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting23() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting24() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting25() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting26() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting27() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting28() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting29() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), true);
    }

    public static boolean boolSetting30() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting31() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting32() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting33() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting34() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting35() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting36() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting37() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting38() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting39() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting40() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting41() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting42() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), true);
    }

    public static boolean boolSetting43() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    /**
     * True by default, like boolSetting42 above; the keys are separate expressions, so the two can
     * be set independently.
     */
    public static boolean boolSetting44() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), true);
    }

    public static boolean boolSetting45() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting46() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting47() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    public static boolean boolSetting48() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting49() {
        return readBoolean(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting50() {
        return readBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), false);
    }

    public static boolean boolSetting51() {
        return readBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), false);
    }

    /**
     * Each intSetting method passes a fixed key and default to readInt; here a missing or
     * non-integer value gives 70.
     */
    public static int intSetting01() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 70);
    }

    public static int intSetting02() {
        return readInt(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 30);
    }

    public static int intSetting03() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 50);
    }

    public static int intSetting04() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 50);
    }

    /**
     * With a default of 0, an absent or unparsable value cannot be told apart from a configured
     * "0".
     */
    public static int intSetting05() {
        return readInt(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 0);
    }

    public static int intSetting06() {
        return readInt(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 3);
    }

    public static int intSetting07() {
        return readInt(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 10);
    }

    public static int intSetting08() {
        return readInt(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 1);
    }

    public static int intSetting09() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 230);
    }

    public static int intSetting10() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 10);
    }

    public static int intSetting11() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 2);
    }

    public static int intSetting12() {
        return readInt(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 1);
    }

    public static int intSetting13() {
        return readInt(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 50);
    }

    public static int intSetting14() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 1);
    }

    public static int intSetting15() {
        return readInt(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 2);
    }

    public static int intSetting16() {
        return readInt(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 2);
    }

    public static int intSetting17() {
        return readInt(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 20);
    }

    public static int intSetting18() {
        return readInt(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 240);
    }

    /**
     * Each floatSetting method passes a fixed key and default to readFloat; here a missing or
     * unparsable value gives 0.0f.
     */
    public static float floatSetting01() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 0.0f);
    }

    public static float floatSetting02() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 140.0f);
    }

    public static float floatSetting03() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 300.0f);
    }

    public static float floatSetting04() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 1.1f);
    }

    /**
     * A negative default passes through unchanged, and Float.parseFloat also accepts signed text
     * such as "-0.5".
     */
    public static float floatSetting05() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), -0.5f);
    }

    public static float floatSetting06() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 30.0f);
    }

    public static float floatSetting07() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 1.3f);
    }

    public static float floatSetting08() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), -1.0f);
    }

    public static float floatSetting09() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 1.0f);
    }

    public static float floatSetting10() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 100.0f);
    }

    public static float floatSetting11() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 0.5f);
    }

    public static float floatSetting12() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 0.9f);
    }

    public static float floatSetting13() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 1.0f);
    }

    public static float floatSetting14() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 300.0f);
    }

    public static float floatSetting15() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 1.1f);
    }

    public static float floatSetting16() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 3.0f);
    }

    public static float floatSetting17() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 1.0f);
    }

    public static float floatSetting18() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 0.4f);
    }

    public static float floatSetting19() {
        return readFloat(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -31, new byte[]{}), 1.0f);
    }

    public static float floatSetting20() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 30.0f);
    }

    /**
     * Parses as a float and widens the result to double, so the precision is that of a float. A
     * configured "0.1" returns about 0.10000000149, whereas the 2.5f default widens to exactly
     * 2.5.
     */
    public static double doubleSetting01() {
        return readFloat(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -31), 2.5f);
    }

    public static double doubleSetting02() {
        return readFloat(Strings.decodeSeedFirst((byte) -31, new byte[]{}, new byte[]{}), 2.5f);
    }

    // Named settings that other areas read; the keys are this file's own.
    public static boolean getBoolean(String key, boolean defValue) {
        // A public passthrough to readBoolean, so callers can supply their own key and default.
        // Like readBoolean, it resolves without a Context.
        return readBoolean(key, defValue);
    }

    /**
     * Unlike the numbered accessors above, these use literal keys; tracking stays on when
     * "tracking_enabled" resolves to empty text.
     */
    public static boolean isTrackingEnabled() {
        return readBoolean("tracking_enabled", true);
    }

    public static boolean isFullScreenEnabled() {
        return readBoolean("full_screen_enabled", true);
    }

    public static boolean isBannerEnabled() {
        return readBoolean("banner_enabled", false);
    }

    /**
     * Reads the "native_enabled" key and defaults to false.
     */
    public static boolean isLoaded() {
        return readBoolean("native_enabled", false);
    }

    public static boolean isShowAllowed() {
        return readBoolean("show_allowed", true);
    }

    public static boolean isSecondaryShowAllowed() {
        return readBoolean("secondary_show_allowed", true);
    }

    /**
     * Defaults to 1f when "video_factor" is missing or is not a parseable float.
     */
    public static float getVideoFactor() {
        return readFloat("video_factor", 1f);
    }

    /**
     * Same pattern as getVideoFactor, using the "app_open_factor" key.
     */
    public static float getAppOpenFactor() {
        return readFloat("app_open_factor", 1f);
    }
}
