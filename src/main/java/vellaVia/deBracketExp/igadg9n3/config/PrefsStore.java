package vellaVia.deBracketExp.igadg9n3.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 本地储存辅助类
 */

public class PrefsStore {

    private final static String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 59);
    private final static String CONFIG_NAME = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 59);
    private volatile static SettingsStore store = null;
    private volatile static Context appContext = null;

    private volatile static HashMap<String, SettingsStore> stores = new HashMap<>();
    private static boolean multiProcess = true;

    /**
     *
     * @param key The name of the preference to modify
     * @param value The new value for the preference
     * @return {@code true} if the new values were successfully written
     * to persistent storage.
     */
    public static boolean putFloat(String key, float value) {
        if (store == null){
            return false;
        }
        return store.putFloat(key, value);
    }

    /**
     *
     * @return {@code true} if the new value was successfully written
     */
    public static boolean putString(String key, String value) {
        if (store == null){
            return false;
        }
        return store.putString(key, value);
    }

    /**
     *
     * @return the stored string value, or defaultValue
     */
    public static String getString(String key, String defaultValue) {
        if (store == null){
            return defaultValue;
        }
        return store.getString(key, defaultValue);
    }

    /**
     * 获取子储仓
     * @param category 每个仓兹独立唯一
     * @return 返回指定类别的SettingStore，类别可区分不同的仓兹
     */
    public static SettingsStore getStore(String category) {
        if (category == null || category.isEmpty()){
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 59, new byte[]{}, new byte[]{}));
            return null;
        }
        if (appContext == null) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}));
            return null;
        }
        if (multiProcess) {
            String encodedCategory = new String(XorBase64Codec.encode(category, appContext.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(encodedCategory)) {
                category = encodedCategory
                        .replace(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 59), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}))
                        .replace(Strings.decodeSeedFirst((byte) 59, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) 59, new byte[]{}, new byte[]{}))
                        .replace(Strings.decodeSeedFirst((byte) 59, new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}))
                        .replace(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 59), Strings.decodeSeedFirst((byte) 59, new byte[]{}, new byte[]{}))
                        .replace(Strings.decodeSeedFirst((byte) 59, new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}))
                        .replace("\n", Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 59));
            } else {
                category = encodedCategory;
            }
            Logger.info(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}) + category);
        }
        SettingsStore store = stores.get(category);
        if (store == null) {
            store = new SettingsStore(appContext, category);
            stores.put(category, store);
        }
        return store;
    }

    /**
     * Retrieve an int value from the preferences.
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     *
     * @return Returns the preference value if it exists, or defaultValue.
     */
    public static int getInt(String key, int defaultValue) {
        if (store == null){
            return defaultValue;
        }
        return store.getInt(key, defaultValue);
    }

    /**
     * Retrieve a long value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     *
     * @return Returns the preference value if it exists, or defaultValue.
     */
    public static long getLong(String key, long defaultValue) {
        if (store == null){
            return defaultValue;
        }
        return store.getLong(key, defaultValue);
    }

    /**
     * Set a boolean value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     *
     * @return {@code true} if the new values were successfully written
     * to persistent storage.
     */
    public static boolean putBoolean(String key, boolean value) {
        if (store == null){
            return false;
        }
        return store.putBoolean(key, value);
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }

    /**
     * Retrieve a float value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     *
     * @return Returns the preference value if it exists, or defaultValue.
     */
    public static float getFloat(String key, float defaultValue) {
        if (store == null){
            return defaultValue;
        }
        return store.getFloat(key, defaultValue);
    }

    /**
     * Set an int value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     *
     * @return {@code true} if the new values were successfully written
     * to persistent storage.
     */
    public static boolean putInt(String key, int value) {
        if (store == null){
            return false;
        }
        return store.putInt(key, value);
    }

    public static void init(Context context) {
        if (store != null) {
            return;
        }
        //API 24+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //check multi process
            File dataDir = context.getDataDir();
            for (File file : dataDir.listFiles()) {
                if (file.getAbsolutePath().contains(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}))) {
                    for (File f : file.listFiles()) {
                        if (f.getAbsolutePath().contains(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 59, new byte[]{}))) {
                            multiProcess = false;
                        }
                    }
                }
            }
        }
        appContext = context.getApplicationContext();
        store = getStore(CONFIG_NAME);
    }

    /**
     * Set a long value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     *
     * @return {@code true} if the new values were successfully written
     * to persistent storage.
     */
    public static boolean putLong(String key, long value){
        if (store == null){
            return false;
        }
        return store.putLong(key, value);
    }

    /**
     * Retrieve a boolean value from the preferences.
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defaultValue.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (store == null){
            return defaultValue;
        }
        return store.getBoolean(key, defaultValue);
    }

}
