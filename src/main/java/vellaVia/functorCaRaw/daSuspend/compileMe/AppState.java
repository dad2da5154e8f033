package vellaVia.functorCaRaw.daSuspend.compileMe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.constants.AdConfig;

/**
 * The app's own event record: every event is logged and counted by name in the "app_state" preferences;
 * names listed in the setting "restricted_events" are kept from the other trackers.
 */
public class AppState {
    private static final String TAG = "AppState";
    private static final String PREFS = "app_state";
    private static final String KEY_RESTRICTED = "restricted_events";
    private static final String KEY_COMPLETE = "attribution_complete";
    private static final AppState INSTANCE = new AppState();

    private Context context;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void sendWithContext(Context ctx, String name, String value) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        logEvent(name, value);
    }

    public static void logEvent(String name, String value) {
        Logger.info(TAG, name + ": " + value);
        SharedPreferences prefs = INSTANCE.prefs();
        if (prefs != null) {
            prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply();
        }
    }

    /** Called once the attribution has arrived. */
    public void onComplete() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_COMPLETE, true).apply();
        }
    }

    /** True when the setting "restricted_events" (comma separated) names this event. */
    public static boolean isRestricted(String name) {
        String restricted = AdConfig.getSetting(KEY_RESTRICTED);
        return !TextUtils.isEmpty(restricted) && !TextUtils.isEmpty(name)
                && Arrays.asList(restricted.split(",")).contains(name);
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
