/*
 * Supplies app information and a local JSON config to the rest of the module. The config is parsed
 * once from the asset local_config.json and cached in a static field. When no context is given,
 * the accessors fall back to initializeFieldLink's current activity. Most return null, 0 or an
 * empty string when neither is available. Launch statistics live in the app_profile shared
 * preferences: recordLaunch writes them once per process, and getFirstLaunchTime, getLaunchCount
 * and isRecentInstall read them.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import vellaVia.deBracketExp.common.util.FileUtils;
import vellaVia.deBracketExp.common.util.Logger;

/**
 * 应用信息与本地配置：配置取自资产文件 local_config.json（一个 JSON 对象，值按字符串读取）。
 */
public class AppProfile {
    private static final String TAG = "AppProfile";
    private static final String CONFIG_ASSET = "local_config.json";
    private static final String PREFS = "app_profile";
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_PRIORITIES = "priorities";
    private static final String KEY_SUBVERSION = "subversion";
    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

    private static JSONObject config;
    private static boolean launchRecorded;
    /**
     * Guarded by its own monitor in addListener and removeListener.
     */
    private static final List<StringPairCallback> listeners = new ArrayList<>();

    public static DialogShowListener dialogShowListener;
    public static ExitDialogListener exitListener;

    /** 应用信息对话框显示时回调。 */
    public interface DialogShowListener {
        void onDialogShown();
    }

    /** 应用信息对话框的按钮回调：onExitConfirmed 为确认退出，onExitCancelled 为取消。 */
    public interface ExitDialogListener {
        void onExitConfirmed();

        void onExitCancelled();
    }

    /**
     * Prefers the passed context, otherwise the current activity, which may itself be null.
     */
    private static Context context(Context ctx) {
        return ctx != null ? ctx : initializeFieldLink.getActivity();
    }

    /**
     * Synchronized so the asset is parsed only once. A missing or malformed asset becomes an empty
     * object, so later calls do not retry the read. With a null context and nothing cached, null
     * is returned and the next call that has a context tries again.
     */
    private static synchronized JSONObject config(Context ctx) {
        if (config == null && ctx != null) {
            try {
                config = new JSONObject(FileUtils.readAssetAsString(ctx, CONFIG_ASSET));
            } catch (Exception e) {
                Logger.debug(TAG, e.getMessage());
                config = new JSONObject();
            }
        }
        return config;
    }

    /** 本地配置项；没有该项时返回 null。 */
    public static String getLocalConfig(String key) {
        return getLocalConfig(key, null);
    }

    public static String getLocalConfig(String key, Context ctx) {
        JSONObject json = config(context(ctx));
        // The has check separates an absent key, which gives null, from a present one. optString
        // turns a non-string value into text, so a number 3 becomes "3".
        if (json == null || key == null || !json.has(key)) {
            return null;
        }
        return json.optString(key);
    }

    /** 注册配置监听器，并把已有的配置项逐一交给它。 */
    public static void addListener(StringPairCallback listener) {
        // The lock covers only the list. The listener is then given every current config entry on
        // the caller's thread, even when it was already registered.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        JSONObject json = config(context(null));
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                listener.accept(key, json.optString(key));
            }
        }
    }

    public static void removeListener(StringPairCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** 各广告平台的优先级表（配置项 priorities）。 */
    public static Map<String, Integer> getPriorities(Context ctx) {
        Map<String, Integer> map = new HashMap<>();
        JSONObject json = config(context(ctx));
        // With no config, or no priorities object in it, the result is an empty map. Entries whose
        // value is not a number come back as 0 through optInt.
        JSONObject table = json == null ? null : json.optJSONObject(KEY_PRIORITIES);
        if (table != null) {
            for (Iterator<String> keys = table.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, table.optInt(key));
            }
        }
        return map;
    }

    /** 配置中的整数子版本号（配置项 subversion），没有时为 0。 */
    public static int getSubversion() {
        JSONObject json = config(context(null));
        // A missing config or a missing or non-numeric subversion entry both give 0.
        return json == null ? 0 : json.optInt(KEY_SUBVERSION, 0);
    }

    private static SharedPreferences prefs() {
        Context ctx = context(null);
        // Null when no context can be found; the getters below then return 0.
        return ctx == null ? null : ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 每个进程记一次启动：首次启动时间与启动次数。 */
    static void recordLaunch(Context ctx) {
        // The flag is set before the write, so repeated calls in one process count one launch. A
        // null context leaves the flag unset, so a later call with a context still counts.
        if (launchRecorded || ctx == null) {
            return;
        }
        launchRecorded = true;
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // For example, a stored count of 4 becomes 5; the first launch time is written only when
        // it is absent.
        SharedPreferences.Editor editor = sp.edit().putInt(KEY_LAUNCH_COUNT, sp.getInt(KEY_LAUNCH_COUNT, 0) + 1);
        if (!sp.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static long getFirstLaunchTime() {
        SharedPreferences sp = prefs();
        return sp == null ? 0L : sp.getLong(KEY_FIRST_LAUNCH, 0L);
    }

    public static int getLaunchCount() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static boolean isWithinOneDay(long time1, long time2) {
        // The test is strictly less than 24 hours in either direction: times exactly 86400000 ms
        // apart are not within one day.
        return Math.abs(time1 - time2) < ONE_DAY_MS;
    }

    /** 首次启动不到一天。 */
    public static boolean isRecentInstall() {
        long first = getFirstLaunchTime();
        // first > 0 excludes the case where no launch was recorded, since getFirstLaunchTime
        // returns 0 then.
        return first > 0 && isWithinOneDay(System.currentTimeMillis(), first);
    }

    public static String getCurrentDate() {
        // A new formatter is built per call, so SimpleDateFormat instances are never shared
        // between threads. Locale.US fixes the digits and field order.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static PackageInfo packageInfo(Context ctx) {
        try {
            // GET_SIGNATURES lets getSignatureMd5 read the signatures from this same info. Any
            // failure, including a null context, is logged and gives null.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = packageInfo(context(null));
        return info == null ? 0 : info.versionCode;
    }

    /** 版本名。 */
    public static String getVersionName() {
        PackageInfo info = packageInfo(context(null));
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 签名证书的 md5。 */
    @SuppressWarnings("deprecation")
    public static String getSignatureMd5() {
        PackageInfo info = packageInfo(context(null));
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        // Only the first signature is hashed, taken as its character-string form.
        return md5(info.signatures[0].toCharsString());
    }

    /** 应用名。 */
    public static String getAppName() {
        Context ctx = context(null);
        return ctx == null ? "" : ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
    }

    /** 包名。 */
    public static String getAppPackageName() {
        return getAppPackageName(null);
    }

    public static String getAppPackageName(Context ctx) {
        Context c = context(ctx);
        return c == null ? "" : c.getPackageName();
    }

    public static String getResourceString(String name, Context ctx) {
        // getIdentifier returns 0 when no string resource has that name, which gives "". Unlike
        // the other methods, ctx must be non-null here.
        int id = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
        return id == 0 ? "" : ctx.getString(id);
    }

    public static String formatSize(long size) {
        // Units are powers of 1024; 1572864 gives "1.50MB", and anything under 1 MB stays in KB,
        // so 512 gives "0.50KB".
        if (size >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
        }
        if (size >= 1024L * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fKB", size / 1024f);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0–255 and written as two lowercase hex digits, giving 32
                // characters for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            return "";
        }
    }

    /** 确认退出：稍后退出应用。 */
    public static void exitAfterDelay() {
        // The exit work runs on a new thread, so the dialog listener that calls this returns
        // without waiting for it.
        new Thread(new DelayedExitTask()).start();
    }
}
