/*
 * Keeps the advertising id in a static cache backed by a preferences store. getAdId only reloads
 * the cache from the store and never contacts the service. fetchAdId returns the cache when it is
 * filled. Otherwise it runs AdIdFetchTask on a new thread, waits up to one second, and saves any
 * non-empty id it gets.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.content.Context;
import android.text.TextUtils;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.igadg9n3.config.SettingsStore;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

public class AdIdHelper {
    private static final String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 14);

    /**
     * Shared by both public methods; "" means no id is known yet.
     */
    private static String cachedAdId = "";

    /**
     * Returns null both when no store exists for the name and when the key is absent.
     */
    private static String readPref(Context context, String prefsName, String key) {
        SettingsStore prefs = PrefsStore.getStore(prefsName);
        return prefs != null ? prefs.getString(key, null) : null;
    }

    /**
     * The write is silently dropped if no store exists for the name.
     */
    private static void writePref(Context context, String prefsName, String key, String value) {
        SettingsStore prefs = PrefsStore.getStore(prefsName);
        if (prefs != null) {
            prefs.putString(key, value);
        }
    }

    public static String getAdId(Context context) {
        // Overwrites the cache with the stored value, even if that discards an id fetchAdId
        // obtained but could not save.
        cachedAdId = readPref(context,
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 14),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 14));
        if (TextUtils.isEmpty(cachedAdId)) {
            cachedAdId = "";
        }
        return cachedAdId;
    }

    public static String fetchAdId(Context context) {
        if (!TextUtils.isEmpty(cachedAdId)) {
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 14, new byte[]{}));
            return cachedAdId;
        }
        // The worker thread writes the id into this array; the slot stays null if the task fails
        // or has not finished in time.
        final String[] result = new String[1];
        Thread fetchThread = new Thread(new AdIdFetchTask(context, result));
        fetchThread.start();
        try {
            // Waits at most one second for the advertising id lookup
            fetchThread.join(1000L);
            // After a timeout, result[0] may still be null here, and the log then shows that.
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 14, new byte[]{}, new byte[]{}) + result[0]);
        } catch (InterruptedException e) {
            Logger.debug(TAG, e.getMessage());
        }
        // The array is read once after the wait, so an id that arrives after the timeout is
        // neither cached nor saved.
        if (!TextUtils.isEmpty(result[0])) {
            cachedAdId = result[0];
            writePref(context,
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 14),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 14), cachedAdId);
        }
        // Returns "" instead of null when no id was obtained.
        return TextUtils.isEmpty(result[0]) ? "" : result[0];
    }
}
