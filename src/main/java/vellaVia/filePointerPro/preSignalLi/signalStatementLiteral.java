/*
 * Static entry point that routes tracking calls onto the current activity's UI thread. Most public
 * methods fetch the activity from initializeFieldLink, return silently when it is null, and
 * otherwise post a small Runnable task. The span tasks share the timestamps map. dispatchEvent
 * behaves differently: with no activity it appends the event to a JSON cache in PrefsStore, and
 * flushCachedEvents replays that cache when startSdk first completes its setup.
 */
package vellaVia.filePointerPro.preSignalLi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.app.OnExitListener;
import vellaVia.deBracketExp.common.app.AppManager;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;
import vellaVia.functorCaRaw.daSuspend.analytics.AnalyticsBootstrap;
import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigListenerRegistry;
import vellaVia.functorCaRaw.daSuspend.attribution.EventBus;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.AppProfile;

import app.resources.Strings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class signalStatementLiteral {

    public static void setTrackingEnabled(boolean enabled) {
    }

    /**
     * Called by NamedEventTask before each event; markStarted does not use the activity and only
     * flips its one-time flag.
     */
    static void onActivityStart(Activity activity) {
        markStarted(activity);
    }

    /**
     * A null activity stops here. startSdk does not use this argument and reads the current
     * activity from initializeFieldLink itself.
     */
    public static void onActivityReady(Activity activity) {
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109));
        if (activity == null) {
            Logger.debug(logTag, Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
            return;
        }
        startSdk();
    }

    /**
     * AnalyticsBootstrap.init runs on every call that finds an activity, before the started check.
     * The steps after it run once per process, because started is only ever set to true.
     */
    public static void startSdk() {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        AnalyticsBootstrap.init();
        Logger.error(logTag, Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
        if (started) {
            Logger.verbose(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
            return;
        }
        // The flag is set before the remaining steps, so if one of them throws, a later call will
        // not repeat them.
        started = true;
        ListenerDispatcher.dispatchActivityResumed(currentActivity);
        AppManager.getInstance().addOnExitListener(lifecycleListener);
        ConfigManager.setListenerRegistry(listenerRegistry);
        // The flush comes last, after an activity has been confirmed, so replayed events are
        // posted as NamedEventTasks instead of going back into the cache.
        flushCachedEvents();
    }

    public static void onBackground() {
        Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new LogMessageTask());
    }

    public static void showNotice(String key, int code) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new CodeTask(key, code));
    }

    public static void showInterstitial(String name) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        // Starts a span: RecordStartTask stores the current time under name. A later trackElapsed
        // with the same name reports the span and removes it.
        currentActivity.runOnUiThread(new RecordStartTask(name));
    }

    public static void showSplash() {
        Logger.error(logTag, Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new ActivityDestroyedTask(currentActivity));
    }

    /**
     * The only tracking call that keeps its data when no activity is available; every other call
     * here drops it.
     */
    public static void dispatchEvent(String eventName, String pageName) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            Logger.info(logTag, Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
            // Nothing is posted in this case; the event waits in PrefsStore until
            // flushCachedEvents runs.
            cacheEvent(eventName, pageName);
            return;
        }
        // The activity found here is captured in the task, which passes it on to onActivityStart
        // when it runs.
        currentActivity.runOnUiThread(new NamedEventTask(currentActivity, eventName, pageName));
    }

    public static void declarePageName(String message) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new MessageEventTask(message));
    }

    public static void trackElapsed(String pageName) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        // Pairs with showInterstitial through the timestamps key; with no earlier start for
        // pageName, the task does nothing.
        currentActivity.runOnUiThread(new ElapsedTimeTask(pageName));
    }

    public static void flexibilityPriority(String pageName) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new ErrorEventTask(pageName));
    }

    /**
     * Goes straight to EventBus on the calling thread with no activity check; name and value are
     * sent as two separate notifications.
     */
    public static void reportMetric(String key, int value) {
        EventBus.notifyMetricName(key);
        EventBus.notifyMetricValue(value);
    }

    /**
     * Also synchronous and independent of the current activity; all five arguments are passed
     * through unchanged.
     */
    public static void reportEvent(String name, String eventId, String propertyKey, Double revenue, String extra3) {
        EventBus.publishRecord(name, eventId, propertyKey, revenue, extra3);
    }

    @SuppressLint("NamingConventionWarning")
    public static void unusedHook() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void onTrimMemory() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void onLowMemory() {
    }

    public static String prepareSuffix(String pageName) {
        // Returns an empty string whatever the argument, after running AnalyticsBootstrap.init.
        AnalyticsBootstrap.init();
        return "";
    }

    public static void writePath(String key, String value) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new KeyValueTask(key, value));
    }

    public static void writePathWithRetry(String key, String value) {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new AttributeTask(key, value));
    }

    public static void setLogEnabled(Activity activity, boolean enabled) {
        // The flag is persisted through PrefsStore under a key from Strings; the activity argument
        // plays no part.
        PrefsStore.putBoolean(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109), enabled);
    }

    public static void launchActivity() {
        Activity currentActivity = initializeFieldLink.getActivity();
        if (currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(new ActivityLaunchTask(currentActivity));
    }

    // Stores an event for later dispatch while no activity is available.
    private static void cacheEvent(String eventName, String pageName) {
        // The cache is one JSON object, stored as a string in PrefsStore, holding an array of
        // event objects. An empty stored value starts a fresh object.
        String cache = PrefsStore.getString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), "");
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), cache);
        try {
            // If the stored text is not valid JSON, the JSONException is logged and this event is
            // dropped, leaving the stored cache as it was.
            JSONObject cacheJson = TextUtils.isEmpty(cache) ? new JSONObject() : new JSONObject(cache);
            JSONArray eventArray;
            if (cacheJson.has(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}))) {
                eventArray = cacheJson.getJSONArray(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
            } else {
                // The new array is placed in the object before events are added. Because
                // JSONObject keeps the reference, the later put on eventArray lands in the object
                // that gets saved.
                eventArray = new JSONArray();
                cacheJson.put(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}), eventArray);
            }
            // Each cached entry holds the event name, the page name and the day from
            // AppProfile.getCurrentDate in yyyy-MM-dd form.
            JSONObject eventJson = new JSONObject();
            eventJson.put(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}), eventName);
            eventJson.put(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), pageName);
            eventJson.put(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), AppProfile.getCurrentDate());
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109), eventJson.toString());
            eventArray.put(eventJson);
            // The whole object is rewritten each time; with two events already cached, the saved
            // string afterwards holds an array of three.
            PrefsStore.putString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), cacheJson.toString());
        } catch (JSONException e) {
            Logger.debug(logTag, Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    // Replays the events cached while no activity was available, then clears the cache.
    private static void flushCachedEvents() {
        // Returning here also skips the clearing at the end, so the cache is kept for a later
        // flush.
        if (initializeFieldLink.getActivity() == null) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
            return;
        }
        String cache = PrefsStore.getString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), "");
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), cache);
        if (!TextUtils.isEmpty(cache)) {
            JSONArray eventArray = null;
            try {
                // A parse failure is logged and leaves eventArray null, so nothing is replayed,
                // but the cache is still cleared below.
                JSONObject cacheJson = new JSONObject(cache);
                if (cacheJson.has(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}))) {
                    eventArray = cacheJson.getJSONArray(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
                }
            } catch (JSONException e) {
                Logger.debug(logTag, Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}) + e.getMessage());
            }
            if (eventArray != null) {
                for (int i = 0; i < eventArray.length(); i++) {
                    JSONObject eventJson = eventArray.optJSONObject(i);
                    Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109), eventJson.toString());
                    eventJson.optString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
                    String eventName = eventJson.optString(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}));
                    String pageName = eventJson.optString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
                    // Each replay goes through dispatchEvent again, with a prefix from Strings
                    // added to the page name. With an activity present, it is posted as a
                    // NamedEventTask.
                    dispatchEvent(eventName, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}) + pageName);
                }
            }
        }
        // Runs whether or not anything was replayed, so each cached event is replayed at most
        // once.
        PrefsStore.putString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), "");
    }

    /**
     * Synchronized so that concurrent first calls log the start messages only once; after that,
     * every call returns at the flag check.
     */
    private static synchronized void markStarted(Activity activity) {
        if (reported) {
            return;
        }
        reported = true;
        Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
        Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}));
    }

    private static final String logTag = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{});
    /**
     * Guards the one-time part of startSdk.
     */
    private static boolean started = false;
    /**
     * Start times in milliseconds, keyed by span name. RecordStartTask and ElapsedTimeTask are
     * posted with runOnUiThread, so their reads and writes happen on the main thread.
     */
    static Map<String, Long> timestamps = new HashMap<>();
    /**
     * Registered with AppManager on the first startSdk that gets past the started check.
     */
    private static OnExitListener lifecycleListener = new ActivityHandler();
    /**
     * Handed to ConfigManager at that same one-time step.
     */
    private static ConfigListenerRegistry listenerRegistry = new ConfigListenerForwarder();
    /**
     * One-time flag for markStarted, read and written only inside that synchronized method.
     */
    private static boolean reported = false;
}
