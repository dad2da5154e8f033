/*
 * Wraps one lazily created TenjinSDK instance held in static state and feeds it lifecycle,
 * retention, launch-count, transaction and EventBus-driven events. initSdk reads the API key and
 * enabled flag from local config and registers the EventBus listeners; onResume then connects the
 * SDK and updates the day-based session counter. Every SDK call goes through getSdk, which returns
 * null until an activity is available, so each caller checks for null before use. Counters and
 * timestamps persist in PrefsStore, and several events fire only when a local config value equals
 * a fixed decoded string.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.tenjin.android.TenjinSDK;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.constants.AdConfig;
import vellaVia.functorCaRaw.daSuspend.AdIdHelper;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

public class TenjinTracker {
    private static final int MILLIS_PER_SECOND = 1000;
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000; isSessionActive uses it as the first-day
     * window.
     */
    public static final long ONE_DAY_MILLIS = 86400000;
    private static final String LOG_TAG = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    /**
     * These decoded names are keys into PrefsStore, AdConfig and local config, or Tenjin event
     * names; renaming one makes stored values unreachable under the new key.
     */
    public static final String KEY_INSTALL_CHECKED = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String KEY_LAUNCH_COUNT = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_LAUNCH_TIME = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_SESSION_ID = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_TRANSACTION_ENABLED = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_SESSION_START = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String EVENT_REGISTER = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String EVENT_LAUNCH = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{});
    public static final String EVENT_OPEN = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_ATTEMPTS = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String KEY_INSTALL_TIME = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String KEY_FIRST_RUN = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{});
    public static final String KEY_TRANSACTION_SENT = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_EVENT_NAME = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    public static final String KEY_LAST_EVENT = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String KEY_RETENTION = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{});
    public static final String KEY_SESSION_COUNT = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    public static final String KEY_SDK_ENABLED = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
    private static String apiToken = "";
    /**
     * Set from local config by initSdk, then overwritten on each isSessionActive call from
     * AdConfig plus the apiKey check.
     */
    private static boolean enabled = false;

    /**
     * Filled by initSdk and passed to TenjinSDK.getInstance, so getSdk must not run before
     * initSdk.
     */
    public static String apiKey = "";

    /**
     * Cache for getSdk; once assigned it is never cleared in this class.
     */
    public static TenjinSDK sdkInstance = null;

    static boolean attributionPosted = false;
    /**
     * Serves both as the delay before ConnectSdkTask runs and as the minimum gap since
     * lastAttributionTime before attribution is queried again.
     */
    private static long ATTRIBUTION_DELAY_MILLIS = 5000;
    /**
     * Zero means attribution was never requested; connectSdk sets it once, so requestAttribution
     * runs at most once per process.
     */
    private static long attributionRequestTime = 0;

    /**
     * Read by requestAttribution but not written in this class; while it stays 0, the elapsed time
     * equals the current epoch time, so the query branch is taken.
     */
    static long lastAttributionTime = 0;

    /**
     * The counter starts at 1 and only moves after a call that AppProfile.isWithinOneDay judges
     * outside a day of the stored time. Example: the first resume seeds the timestamp and returns;
     * a resume two days later raises the count to 2, may send EVENT_REGISTER, and every later call
     * returns at the first check.
     */
    private static void trackRetention(Activity activity) {
        try {
            long lastTime = PrefsStore.getLong(KEY_LAST_EVENT, 0L);
            int sessionCount = PrefsStore.getInt(KEY_SESSION_COUNT, 1);
            // Once the count reaches 2, nothing here changes again, so EVENT_REGISTER can be sent
            // at most once.
            if (sessionCount >= 2) {
                Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
                return;
            }
            long nowTime = System.currentTimeMillis();
            // The first call stores now as the baseline, so the same-day branch below returns
            // instead of counting this session as a return.
            if (lastTime == 0) {
                lastTime = nowTime;
                PrefsStore.putLong(KEY_LAST_EVENT, lastTime);
            }
            if (AppProfile.isWithinOneDay(nowTime, lastTime)) {
                Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
                // Each same-day call copies another preference flag into KEY_RETENTION; the value
                // it holds when the day boundary is crossed decides the event below.
                PrefsStore.putBoolean(KEY_RETENTION, PrefsStore.getBoolean(Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}), false));
                return;
            }
            Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
            int newCount = sessionCount + 1;
            // Three conditions must all hold: this is the move from 1 to 2, the copied flag is
            // set, and the local config value matches.
            if (newCount == 2 && PrefsStore.getBoolean(KEY_RETENTION, false) && Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119).equals(AppProfile.getLocalConfig(KEY_INSTALL_CHECKED))) {
                Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
                TenjinSDK sdk = getSdk();
                if (sdk != null) {
                    sdk.eventWithName(EVENT_REGISTER);
                }
                Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
            }
            // Count and time are stored whether or not the event was sent.
            PrefsStore.putInt(KEY_SESSION_COUNT, newCount);
            PrefsStore.putLong(KEY_LAST_EVENT, nowTime);
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * With checkDay true, the first launch time must also lie within ONE_DAY_MILLIS; e.g. a first
     * launch at T gives true at T+86400000 and false one millisecond later.
     */
    static boolean isSessionActive(boolean checkDay) {
        enabled = AdConfig.getBoolean(KEY_SDK_ENABLED, false) && !TextUtils.isEmpty(apiKey);
        long firstRun = AppProfile.getFirstLaunchTime();
        if (checkDay) {
            return enabled && System.currentTimeMillis() - firstRun <= ONE_DAY_MILLIS;
        }
        return enabled;
    }

    /**
     * Does nothing beyond logging unless the class named in Class.forName loads; a
     * ClassNotFoundException skips both the scheduled task and the query.
     */
    private static void requestAttribution(TenjinSDK sdk, Activity activity) {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
        try {
            try {
                Class.forName(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
                if (sdk == null) {
                    Logger.verbose(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long sinceAttribution = currentTime - lastAttributionTime;
                // The no-argument Handler binds to the calling thread's Looper; on a thread
                // without one the constructor throws and the outer catch only logs.
                Handler mHandler = new Handler();
                // The delayed ConnectSdkTask is posted in both branches below, before the
                // elapsed-time check.
                mHandler.postDelayed(new ConnectSdkTask(activity), ATTRIBUTION_DELAY_MILLIS);
                // Within ATTRIBUTION_DELAY_MILLIS of lastAttributionTime the query is skipped;
                // otherwise AttributionCallback receives the result.
                if (sinceAttribution < ATTRIBUTION_DELAY_MILLIS) {
                    Logger.info(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
                } else {
                    sdk.getAttributionInfo(new AttributionCallback());
                }
            } catch (ClassNotFoundException e) {
                Logger.verbose(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
            }
        } catch (Exception e2) {
            Logger.debug(LOG_TAG, e2.getMessage());
        }
    }

    // Creates the Tenjin instance lazily once an activity is available.
    static TenjinSDK getSdk() {
        TenjinSDK sdk = sdkInstance;
        if (sdk != null) {
            return sdk;
        }
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return null;
        }
        try {
            // The field is assigned before configuration, so if a later step throws, this call
            // returns null but the next call returns the cached instance as it was left.
            sdkInstance = TenjinSDK.getInstance(activity, apiKey);
            sdkInstance.appendAppSubversion(AppProfile.getSubversion());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
            // The advertising ID from AdIdHelper becomes the customer user ID, and EventBus then
            // receives it together with the installation ID.
            sdkInstance.setCustomerUserId(AdIdHelper.getAdId(activity));
            EventBus.reportInstallIds(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119),
                    sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());
            return sdkInstance;
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static void connectSdk(Activity activity) {
        try {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                // connect() runs on every call; only the attribution request below is guarded.
                sdk.connect();
                String nameToUse = PrefsStore.getString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), "");
                Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}) + nameToUse);
                // Attribution is requested only while the stored string is empty and no earlier
                // request time exists. Example: first resume with nothing stored records the time
                // and requests; later resumes skip.
                if (TextUtils.isEmpty(nameToUse) && attributionRequestTime == 0) {
                    attributionRequestTime = System.currentTimeMillis();
                    requestAttribution(sdk, activity);
                }
            }
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * No-op hook; calling it changes no state.
     */
    public static void onActivityStarted(Activity activity) {
    }

    public static void trackEvent(String event) {
        // Events are dropped silently when AdConfig disables tracking, before any SDK is created.
        if (!AdConfig.isTrackingEnabled()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(event);
        }
    }

    public static void trackTransaction(EventPayload payload) {
        // Gated by a local config value rather than by AdConfig.isTrackingEnabled.
        if (!Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119).equals(AppProfile.getLocalConfig(KEY_TRANSACTION_ENABLED))) {
            Logger.info(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
            return;
        }
        Logger.debug(Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            // The quantity is always 1; the payload fields are passed in this order.
            sdk.transaction(payload.name, payload.category, 1, payload.score, payload.source, payload.description);
        }
    }

    public static void onActivityCreated(Activity activity) {
    }

    public static void trackLoggedEvent(String eventName) {
        // Logs the name before the tracking check, so dropped events still appear in the log.
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}) + eventName);
        if (!AdConfig.isTrackingEnabled()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    /**
     * Counter trace: calls see 1 and 2 and only increment; the third sees 3, may send events and
     * stores 4; every later call sees 4 and returns without writing, so the counter stops at 4.
     */
    public static void trackLaunchCount() {
        try {
            int attempts = PrefsStore.getInt(KEY_ATTEMPTS, 1);
            Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}) + attempts);
            // Returning here skips the increment, which keeps the stored value at 4.
            if (attempts > 3) {
                Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
                return;
            }
            if (attempts == 3) {
                Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
                if (Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119).equals(AppProfile.getLocalConfig(KEY_LAUNCH_COUNT))) {
                    TenjinSDK sdk = getSdk();
                    if (sdk != null) {
                        sdk.eventWithName(EVENT_LAUNCH);
                    }
                    Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
                }
                // EVENT_OPEN additionally needs a recent install, a stored preference flag and a
                // matching local config value.
                if (AppProfile.isRecentInstall()) {
                    Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}) + PrefsStore.getBoolean(Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}), false));
                    if (PrefsStore.getBoolean(Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}), false) && Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119).equals(AppProfile.getLocalConfig(KEY_LAUNCH_TIME))) {
                        TenjinSDK sdk2 = getSdk();
                        if (sdk2 != null) {
                            sdk2.eventWithName(EVENT_OPEN);
                        }
                        Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
                    }
                }
            }
            // Reached on attempts 1, 2 and 3, and also when a step above throws nothing.
            PrefsStore.putInt(KEY_ATTEMPTS, attempts + 1);
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.getMessage());
        }
    }

    public static void initialize(Activity activity, Application application, boolean enableMode) {
    }

    /**
     * Connects first so the SDK is created and connected before trackRetention may send
     * EVENT_REGISTER.
     */
    public static void onResume(Activity activity) {
        connectSdk(activity);
        trackRetention(activity);
    }

    public static void initSdk(Application application, boolean enableMode) {
        apiKey = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
        // Boolean.parseBoolean yields true only for "true" in any letter case; null or any other
        // text gives false.
        enabled = Boolean.parseBoolean(AppProfile.getLocalConfig(KEY_SDK_ENABLED));
        // Each listener is registered under its own decoded name; calling initSdk again registers
        // the same names again.
        EventBus.addAdImpressionListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new AdImpressionHandler());
        EventBus.addStatListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new FirstDayEventForwarder());
        EventBus.addReportedEventListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new ReportedEventForwarder());
        EventBus.addSessionCountListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new SessionCountListener());
        EventBus.addPurchaseCountListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new PurchaseCountListener());
        EventBus.addMetricNameListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new EventLoggingConsumer());
        EventBus.addRecordListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new TransactionForwarder());
        EventBus.addStatusEventListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new LoggedEventForwarder());
        EventBus.addMessageListener(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), new TrackedEventForwarder());
    }
}
