/*
 * Holds a parsed JSON config in static state that every caller shares, filled either by
 * onConfigResult or by setConfig. onConfigResult parses a result string, writes four selected
 * values and the raw string to PrefsStore, then tells the load listener and the listener registry.
 * setConfig only replaces the parsed object. The getters read from that object and fall back to an
 * empty string, null or 0 when no config is loaded, the key is absent or the read fails, so they
 * give real values only after a load has completed.
 */
package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

import android.text.TextUtils;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    private static final String TAG = "hanAssignment";
    /**
     * Null until a load succeeds, and set back to null by empty or unparsable input.
     */
    private static JSONObject config;
    /**
     * Returned by getListeners. onConfigResult notifies listenerRegistry, not this field, so
     * listeners added here are told only if this same object is also passed to
     * setListenerRegistry.
     */
    private static ListenerBroadcaster listeners = new ListenerBroadcaster();

    private static ConfigLoadListener loadListener;
    private static ConfigListenerRegistry listenerRegistry;

    public static JSONObject getConfig() {
        return config;
    }


    public static void onConfigResult(String result) {
        // Runs before the result is checked, so even an empty or invalid result reaches this call
        // when the delay is not already active.
        if (!initializeFieldLink.isDelayActive()) {
            initializeFieldLink.startSplash(true, 2500);
        }
        // Null or empty input clears the config and returns without writing preferences or
        // notifying anyone.
        if (TextUtils.isEmpty(result)) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{}));
            config = null;
            return;
        }
        try {
            Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121) + result);

            // store the parsed config and copy selected values into the remote config
            JSONObject json = new JSONObject(result);
            // The config is kept before the preference writes; if any later step throws, the catch
            // below sets it back to null, though some values may already be stored.
            config = json;
            // Each of these four writes copies one key's value when present and otherwise stores
            // an empty string, so a key missing from a new result overwrites the value saved from
            // an earlier one.
            PrefsStore.putString(Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{}),
                    json.has(Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{})) ?
                            json.optString(Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{})) : "");
            PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121),
                    json.has(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)) ?
                            json.optString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)) : "");
            PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121),
                    json.has(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)) ?
                            json.optString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)) : "");
            PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121),
                    json.has(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)) ?
                            json.optString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)) : "");
            // The whole raw result is stored as well, not only the selected values.
            PrefsStore.putString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121), result);
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121)
                            + result + Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{}));

            // Listeners run only after all writes succeed: the load listener first, then the
            // registry.
            if (loadListener != null) {
                Logger.debug(TAG, Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{}));
                loadListener.onConfigLoaded();
            }
            if (listenerRegistry != null) {
                listenerRegistry.notifyListeners();
            }
        } catch (Exception e) {
            // Any exception in the block lands here and clears the config, including one thrown by
            // a listener after it has already run.
            Logger.debug(TAG, Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{}));
            config = null;
        }
    }

    public static ListenerBroadcaster getListeners() {
        return listeners;
    }

    /**
     * Returns the string stored under the key, or an empty string.
     */
    public static String getString(String key) {
        // Stays empty when the config is null, the key is absent or the read throws; only the
        // absent-key case is logged at debug, and a null config is not logged at all.
        String result = "";
        if (null != config) {
            try {
                if (config.has(key)) {
                    result = config.getString(key);
                } else {
                    Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121) + key);
                }
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } 
        return result;
    }

    /** The callback told, through notifyListeners, that a new config has arrived. */
    public static void setListenerRegistry(ConfigListenerRegistry callback) {
        listenerRegistry = callback;
    }

    public static void setLoadListener(ConfigLoadListener loadListener) {
        ConfigManager.loadListener = loadListener;
    }

    /**
     * Returns the object stored under the key, or null.
     */
    public static JSONObject getJsonObject(String key) {
        JSONObject result = null;
        if (null != config) {
            try {
                if (config.has(key)) {
                    result = config.getJSONObject(key);
                } else {
                    Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121) + key);
                }
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } else {
            // Unlike getString and getJsonArray, a missing config is logged as an error here.
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121));
        }
        return result;
    }

    /**
     * Returns the int stored under the key, or 0. The first argument is not used.
     */
    public static int getInt(JSONObject identity, String key) {
        // An absent key, a failed read or a missing config also yields 0, so callers cannot tell
        // these apart from a stored 0.
        int result = 0;
        if (null != config) {
            try {
                if (config.has(key)) {
                    result = config.getInt(key);
                } else {
                    Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121) + key);
                }
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } else {
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121));
        }
        return result;
    }

    /**
     * Returns the array stored under the key, or null.
     */
    public static JSONArray getJsonArray(String key) {
        // Returns null without logging when no config is loaded.
        JSONArray result = null;
        if (null != config) {
            try {
                if (config.has(key)) {
                    result = config.getJSONArray(key);
                } else {
                    Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)121) + key);
                }
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } 
        return result;
    }

    /**
     * Replaces the stored config; empty or invalid input clears it.
     */
    public static void setConfig(String result) {
        // Only replaces the in-memory object: no preferences are written and no listener is
        // notified, unlike onConfigResult.
        try {
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte)121, new byte[]{}) + result);
            if (TextUtils.isEmpty(result)) {
                config = null;
                Logger.debug(TAG, Strings.decodeSeedFirst((byte)121, new byte[]{}, new byte[]{}));
            } else {
                // Invalid JSON throws here and the catch clears the config.
                config = new JSONObject(result);
            }
        } catch (Exception e) {
            config = null;
            Logger.debug(TAG, e.getMessage());
        }
    }
}
