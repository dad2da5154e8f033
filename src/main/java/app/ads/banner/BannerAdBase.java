/*
 * Holds each ad plugin's load and show state, plus statics shared across every plugin in
 * MediationHub.pluginMap. Loading goes from prepareLoad to the plugin's load and then to
 * onAdLoaded or loadFailed. Failures retry with growing delays through the delayed gate. A show
 * asked for before an ad has loaded is remembered as pending and performed in onAdLoaded.
 * showInActivity moves adView into the placed full-screen layout when fullScreenType is 0 or more,
 * else into the banner layout, else into the activity's content, and clears loaded so the next ad
 * can load. hideAd takes the view down and posts a TeardownTask; many other public methods are
 * aliases that call these or post tasks through the hub.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.deriAtomic;
import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of every ad plugin. The mediation hub (MediationHub) holds the plugins; its callers ask
 * them to load, show and hide through the methods here, which post the plugin's tasks through the
 * hub. A plugin loads its ad in {@link #load(Activity)} and hands the result back through
 * {@link #onAdLoaded()} / {@link #loadFailed()}, with the ad's view in {@link #adView}.
 * Ad types: 0, 8, 10 interstitials, 6 rewarded, 2, 7, 9 banners.
 */
public abstract class BannerAdBase {
    private static final String TAG = "BannerAdBase";
    /**
     * Caps the shared show and failure counts and sets the default per-plugin retry limit.
     */
    private static final int ATTEMPT_LIMIT = 3;
    /**
     * Base step of the retry backoff: the nth retry waits n times this, so 5, 10 and then 15
     * seconds with the default limit of three.
     */
    private static final long RETRY_DELAY_MS = 5000L;
    /**
     * The wait, 30 seconds, before the next load that scheduleTimers queues.
     */
    private static final long REFRESH_DELAY_MS = 30000L;
    /**
     * Indexed by ad type; lookupLabel falls back to the number itself outside 0..10.
     */
    private static final String[] LABELS = {
            "interstitial", "banner_left", "banner", "native", "app_open", "mrec", "rewarded",
            "banner_bottom", "interstitial_2", "banner_top", "interstitial_3"};

    public static boolean adShown;
    /**
     * When true, isBlocked reports blocked even with no full-screen ad on screen.
     */
    public static boolean debugEnabled;
    public static boolean hardwareCooldownStarted;
    public static boolean debugMode;
    public static boolean forceReload;
    /**
     * Shared across plugins: any prepareLoad sets it and any plugin's load result clears it, so it
     * reflects the last change by whichever plugin.
     */
    public static boolean adLoading;
    /**
     * These times are wall-clock milliseconds from System.currentTimeMillis and stay 0 until first
     * set.
     */
    public static long lastErrorTime;
    public static long lastShowTime;
    public static long lastLoadTime;
    public static long lastAdShownTime;
    public static long lastCheckTime;
    public static int maxCacheSize = 2;
    /**
     * Appended to the type label for the show event; for example, type 3 sends "nativeshown".
     */
    public static String shownEvent = "shown";
    public static String secondaryShownEvent = "secondary_shown";
    public static String queuedShownEvent = "queued_shown";

    /**
     * Counts shows across all plugins; setLoadCount resets it, and attemptLimitReached compares it
     * with 3.
     */
    private static int loadCount;
    /**
     * Failed loads across all plugins since the last success; any plugin's onAdLoaded sets it back
     * to 0.
     */
    private static int failures;
    private static long startTimeMs;
    private static int pageIndex;
    private static RelativeLayout overlayLayout;
    private static RelativeLayout bottomLayout;
    /**
     * Told from onAdLoaded and hideAd that a loaded ad may now be shown.
     */
    private static LoadCallback tracker;
    private static Runnable adListener;
    private static Runnable closeAction;
    /**
     * Told by onAdHidden after each show ends; the three getters below all return this same host.
     */
    private static AdLifecycle dialogHost;

    public boolean active2;
    public boolean adLoaded3;
    public boolean closed4;
    public boolean finished;
    public boolean ready;
    public boolean configCache2;
    /**
     * The native slot last tapped; a plugin's click handler sets it before posting its swap task.
     */
    public AdSlot pendingSlot;

    protected final String name;
    protected Activity activity;
    /** The loaded ad's view; the plugin sets it when its ad has loaded. */
    protected View adView;
    /** The view on screen; the next ad may load meanwhile. */
    private View shownView;
    /** Where a banner shows: the overlay attachLayout set, or the layout last placed. */
    private ViewGroup targetLayout;
    private RelativeLayout.LayoutParams targetParams;
    /**
     * The type passed with the banner placement; it becomes shownType when no full-screen type is
     * placed.
     */
    private int targetType;
    /** Where a full-screen ad shows, from its placing until its show ends; -1 when none is placed. */
    private ViewGroup fullScreenLayout;
    private RelativeLayout.LayoutParams fullScreenParams;
    private int fullScreenType = -1;
    /** The type of the ad on screen. */
    private int shownType;
    /**
     * True from onAdLoaded until the ad is shown, destroyed or released; the readiness and score
     * getters key off it.
     */
    private boolean loaded;
    /**
     * Guards prepareLoad against a second request while one is out.
     */
    private boolean loading;
    /**
     * Set by loadFailed; while it is set, a show that finds nothing loaded records pending without
     * queuing another load.
     */
    private boolean failed;
    private boolean showing;
    private boolean destroyed;
    private boolean initialized;
    private boolean paused;
    private boolean overlayAttached;
    /**
     * A show was asked for before an ad was loaded; onAdLoaded performs it.
     */
    private boolean pending;
    private boolean autoRefresh;
    private boolean active = true;
    private int shownCount;
    private int displayCount;
    /**
     * Starts at Integer.MAX_VALUE until a show or onAdStarted sets it to 2, or onLoadStarted,
     * onIdle or resetState sets it to 0.
     */
    private int stage = Integer.MAX_VALUE;
    /**
     * Retries since the last successful load; onAdLoaded and reset set it back to 0.
     */
    private int retries;
    private int maxRetries = ATTEMPT_LIMIT;
    private double price;
    private double ratio;
    private double revenue;
    private double value;
    private double closeDelay;
    private double durationSec;
    private double progress;
    private long lastClickTime;
    /** Per ad type: may it show (set off when a request of that type failed). */
    private final boolean[] flags = new boolean[LABELS.length];
    private final Map<String, Long> marks = new HashMap<>();
    /**
     * Two gates let an immediate load and a delayed one each be queued once at the same time; each
     * posted GatedTask gets the gate it came through.
     */
    private final TaskStarter loadGate = new TaskStarter();
    private final TaskStarter delayedLoadGate = new TaskStarter();
    /**
     * Native slots per ad type, created on the first getQueues call for that type.
     */
    private final Map<Integer, AdRequestQueues> queuesByType = new HashMap<>();

    protected BannerAdBase(String name, Activity activity) {
        this.name = name;
        this.activity = activity;
        // Every ad type starts allowed.
        java.util.Arrays.fill(flags, true);
    }

    // ---- statics shared by all plugins ----

    public static String lookupLabel(int type) {
        // Example: 6 gives "rewarded", while 11 and -1 give "11" and "-1".
        return type >= 0 && type < LABELS.length ? LABELS[type] : String.valueOf(type);
    }

    /** A full-screen ad is on screen, or ads are switched off. */
    public static boolean isBlocked() {
        // Checks every plugin the hub holds; the first one with a full-screen ad on screen answers
        // true.
        for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
            if (plugin.isFullScreenShown()) {
                return true;
            }
        }
        return debugEnabled;
    }

    /** Three ads have shown since the waterfall last restarted. */
    public static boolean attemptLimitReached() {
        return loadCount >= ATTEMPT_LIMIT;
    }

    public static boolean failureLimitReached() {
        return failures >= ATTEMPT_LIMIT;
    }

    /** Full-screen formats end the session's ad flow until they close. */
    public static boolean isTerminalState(int type) {
        // Types 0, 4, 6, 8 and 10, which the label table names interstitial, app_open, rewarded,
        // interstitial_2 and interstitial_3.
        return type == 0 || type == 4 || type == 6 || type == 8 || type == 10;
    }

    public static void markTerminal() {
        lastAdShownTime = System.currentTimeMillis();
    }

    public static void recordLoadTime() {
        lastLoadTime = System.currentTimeMillis();
    }

    public static void recordCheckTime() {
        lastCheckTime = System.currentTimeMillis();
    }

    public static void recordShowTime() {
        lastShowTime = System.currentTimeMillis();
    }

    /**
     * Sets the last-show and last-shown times to the same value in one call.
     */
    public static void resetTimer(long time) {
        lastShowTime = time;
        lastAdShownTime = time;
    }

    public static void clearPending() {
        // Drops every plugin's remembered show request, so no later onAdLoaded shows an ad on its
        // own.
        for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
            plugin.pending = false;
        }
    }

    public static void preloadAll() {
        for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
            // Each plugin queues at most one immediate load through its gate, so repeated calls
            // add nothing while one waits.
            plugin.scheduleLoad();
        }
    }

    public static void setLoadCount(int count) {
        loadCount = count;
    }

    public static void setStartTimeMs(long time) {
        startTimeMs = time;
    }

    public static void setPageIndex(int index) {
        pageIndex = index;
    }

    public static RelativeLayout getOverlayLayout() {
        return overlayLayout;
    }

    public static void setOverlayLayout(RelativeLayout layout) {
        overlayLayout = layout;
    }

    public static RelativeLayout getBottomLayout() {
        return bottomLayout;
    }

    public static void setBottomLayout(RelativeLayout layout) {
        bottomLayout = layout;
    }

    public static void setTracker(LoadCallback callback) {
        tracker = callback;
    }

    public static void setAdListener(Runnable listener) {
        adListener = listener;
    }

    public static void setCloseAction(Runnable action) {
        closeAction = action;
    }

    public static void setDialogHost(AdLifecycle host) {
        dialogHost = host;
    }

    public static AdLifecycle getDialogHost() {
        return dialogHost;
    }

    /**
     * Returns the same host as getDialogHost, as getSecondaryListener does.
     */
    public static AdLifecycle getAdStats() {
        return dialogHost;
    }

    public static AdLifecycle getSecondaryListener() {
        return dialogHost;
    }

    // ---- marks: the time each step was reached, by path ----

    private void mark(String step, String path) {
        // Keeps only the latest time per step: a repeated step overwrites its earlier time.
        marks.put(step, System.currentTimeMillis());
        Logger.debug(TAG, path + " " + step);
    }

    /**
     * Each of these records one named step under the given path; the step names are the keys in
     * marks.
     */
    public void markFirstDismiss(String path) { mark("firstDismiss", path); }
    public void markFirstLoad(String path) { mark("firstLoad", path); }
    public void markFirstLoad2(String path) { mark("firstLoad2", path); }
    public void markLoadStart(String path) { mark("loadStart", path); }
    public void markRequestTime(String path) { mark("request", path); }
    public void markSecondLoad(String path) { mark("secondLoad", path); }
    public void markStart(String path) { mark("start", path); }
    public void recordStart(String path) { mark("recordStart", path); }
    public void recordStartTimes(String path) { mark("startTimes", path); }
    public void loadFromPath(String path) { mark("loadFromPath", path); }
    public void markLoad(String path) { mark("load", path); }
    public void markEnd(String path) { mark("end", path); }
    public void markStart2(String path) { mark("start2", path); }
    public void markShown(String path) { mark("shown", path); }

    public String getFullPath() {
        // Example: an AppLovinMaxAdapter named applovin_max gives
        // "app.ads.banner.AppLovinMaxAdapter/applovin_max".
        return getClass().getName() + "/" + name;
    }

    public String getName() {
        return name;
    }

    // ---- loading ----

    /** Starts loading the plugin's ad; it answers with onAdLoaded or loadFailed. */
    protected abstract void load(Activity activity);

    public void loadAd(Activity activity) {
        // The activity is replaced only by a non-null one, so passing null keeps the previous
        // activity.
        attachActivity(activity);
        prepareLoad();
    }

    public void prepareLoad() {
        // No request is made while one is out, while an ad already waits, once the plugin is
        // destroyed, or if no activity was ever attached.
        if (destroyed || loaded || loading || activity == null) {
            return;
        }
        // The flags are set before load because a plugin may answer inside load itself, and
        // onAdLoaded or loadFailed must then be able to clear them.
        loading = true;
        adLoading = true;
        recordLoadTime();
        load(activity);
    }

    public void requestLoad() {
        prepareLoad();
    }

    /** Sets the plugin up for the activity and loads its banner. */
    public void checkAndLoad(Activity activity) {
        attachActivity(activity);
        if (!loaded) {
            prepareLoad();
        }
    }

    /** Queues one load; more requests while it waits add nothing. */
    public void scheduleLoad() {
        queueLoad(loadGate, 0L);
    }

    /** Queues one load after the delay; more delayed requests while it waits add nothing. */
    public void scheduleLoad(long delayMs) {
        queueLoad(delayedLoadGate, delayMs);
    }

    private void queueLoad(TaskStarter gate, long delayMs) {
        // Once started is set, later calls post nothing until the gate's flag is cleared.
        if (!gate.started) {
            gate.started = true;
            // The load runs as an InitTask wrapped in a GatedTask tied to this gate, after
            // delayMs.
            MediationHub.post(new GatedTask(gate, new InitTask(this)), delayMs);
        }
    }

    public void loadAfterDelay(long delayMs) {
        // Unlike scheduleLoad(long), this is not gated, so each call posts its own task.
        MediationHub.post(new DelayedLoadTask(this, 0L), delayMs);
    }

    public void postLoadTask() {
        MediationHub.post(new RequestLoadTask(this));
    }

    public void preLoadNativeAds() {
        prepareLoad();
    }

    public void refreshAd() {
        // An ad already loaded is kept rather than replaced.
        if (!loaded) {
            scheduleLoad();
        }
    }

    public void refresh() {
        MediationHub.post(new AdRefreshTask(this));
    }

    public void scheduleRefresh(long delayMs) {
        MediationHub.post(new AdRefreshTask(this), delayMs);
    }

    public void scheduleRefresh3() {
        MediationHub.post(new ResumeAdTask(this));
    }

    public void scheduleAutoRefresh() {
        // Runs only with auto-refresh on; for example, durationSec 30.0 posts the refresh after
        // 30000 ms.
        if (autoRefresh) {
            scheduleRefresh((long) (durationSec * 1000.0));
        }
    }

    public void scheduleDelayed(long delayMs) {
        MediationHub.post(new DeferredLongTask(this, delayMs));
    }

    /** Shows the loaded ad, else tries loading again, later each time. */
    public void scheduleRetry() {
        // show(0) forces the interstitial type, so the ad goes to the full-screen layout last
        // placed, or to the activity's content if none was placed.
        if (loaded) {
            show(0);
        } else {
            retryLater();
        }
    }

    /** Loads again later, each time later, up to the retry limit. */
    private void retryLater() {
        // With the default limit of 3 the waits are 5000, 10000 and 15000 ms, then none until
        // retries is reset; retries grows even when the delayed gate already holds a load and
        // nothing new is posted.
        if (retries < maxRetries) {
            retries++;
            scheduleLoad(RETRY_DELAY_MS * retries);
        }
    }

    public void scheduleRetry2() {
        MediationHub.post(new RetryAdTask(this));
    }

    public void requestAd(int errorCode, int adType) {
        // Re-enables the type before the retry, so hasContent may offer it again once an ad loads.
        setFlagByIndex(adType, true);
        retryLater();
    }

    public void onAdLoaded() {
        loading = false;
        adLoading = false;
        loaded = true;
        failed = false;
        // This resets the shared failure count for all plugins, not only for this one.
        failures = 0;
        ready = true;
        retries = 0;
        // A remembered show takes priority; the tracker is told only when nothing was waiting and
        // this plugin has nothing on screen.
        if (pending) {
            pending = false;
            showInActivity(activity);
        } else if (tracker != null && !showing) {
            tracker.onVisibilityChanged();
        }
    }

    /** The plugin's load failed: counted, and tried again later. */
    protected void loadFailed() {
        loading = false;
        adLoading = false;
        failed = true;
        // Because failures is static and any success clears it, three failed loads in a row across
        // plugins reach failureLimitReached.
        failures++;
        lastErrorTime = System.currentTimeMillis();
        retryLater();
    }

    public void onLoadFailed() {
        loadFailed();
    }

    /** A failure the network state does not explain: retried while the type's cache is short. */
    public void onLoadFailed(int adType, int code, long timestamp) {
        // This overload neither sets failed nor counts the failure; it posts an AdLoadResultTask
        // that is told whether the retries are used up.
        Logger.error(TAG, getFullPath() + " load failed " + adType + " " + code + " " + timestamp);
        loading = false;
        adLoading = false;
        MediationHub.post(new AdLoadResultTask(this, adType, retries >= maxRetries, code, String.valueOf(timestamp)));
    }

    public void onError(int errorCode, int adType, String message) {
        // Switches the type off, so hasContent refuses it until requestAd or onAdRequest turns it
        // back on.
        setFlagByIndex(adType, false);
        Logger.error(TAG, getFullPath() + " " + errorCode + " " + adType + " " + message);
        loadFailed();
    }

    public void onError() {
        loadFailed();
    }

    // ---- showing ----

    /** Where the next show goes, and how it is laid out there. */
    public void placeView(RelativeLayout layout, RelativeLayout.LayoutParams params, int position, int type) {
        // Full-screen types and banners keep separate placements, so placing one never overwrites
        // the other.
        if (isTerminalState(type)) {
            fullScreenLayout = layout;
            fullScreenParams = params;
            fullScreenType = type;
        } else {
            targetLayout = layout;
            targetParams = params;
            targetType = type;
        }
        // -1001 leaves the params untouched; -1002 is top-left, -1003 top-right, -1004 bottom-left
        // and any other code bottom-right; the rules go onto the caller's params object, which is
        // also kept for the show.
        if (position != -1001 && params != null) {
            params.addRule(position == -1002 || position == -1003 ? RelativeLayout.ALIGN_PARENT_TOP
                    : RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(position == -1002 || position == -1004 ? RelativeLayout.ALIGN_PARENT_LEFT
                    : RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    public void addToLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int position, int type) {
        placeView(layout, params, position, type);
    }

    public void placeBanner(RelativeLayout layout, RelativeLayout.LayoutParams params, int position, int type) {
        placeView(layout, params, position, type);
    }

    public void attachLayout(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        // Places as banner type 2 with no alignment change; the overlay flag lets isSecondaryReady
        // and isFallbackEnabled answer true.
        placeView(layout, params, -1001, 2);
        overlayAttached = true;
    }

    public void showBanner(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        attachLayout(layout, params);
        showInActivity(activity);
    }

    public void onAdRequest(Activity activity, int position, int type, String tag) {
        attachActivity(activity);
        // The request turns its type back on before trying to show.
        setFlagByIndex(type, true);
        showInActivity(activity);
    }

    /** Puts the loaded ad's view into its layout (the activity's content when none is set). */
    public void showInActivity(Activity activity) {
        attachActivity(activity);
        // Without a loaded ad and a view the show is only remembered; a new load is queued only if
        // the last load did not fail, otherwise the retry backoff brings the next load.
        if (!loaded || adView == null || this.activity == null) {
            pending = true;
            if (!failed) {
                scheduleLoad();
            }
            return;
        }
        // Any earlier view of this plugin comes off first, and adView leaves any old parent,
        // because Android's addView throws for a child that already has a parent.
        removeShownView();
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        shownView = adView;
        // A placed full-screen type wins over the banner placement: after show(6), the ad goes to
        // fullScreenLayout as type 6 even if a banner layout is set.
        boolean fullScreen = fullScreenType >= 0;
        ViewGroup layout = fullScreen ? fullScreenLayout : targetLayout;
        RelativeLayout.LayoutParams placed = fullScreen ? fullScreenParams : targetParams;
        shownType = fullScreen ? fullScreenType : targetType;
        // Without placed params, the ad fills its parent.
        ViewGroup.LayoutParams params = placed != null ? placed
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (layout != null) {
            layout.addView(adView, params);
        } else {
            this.activity.addContentView(adView, params);
        }
        adView.setVisibility(View.VISIBLE);
        // loaded is cleared on show so prepareLoad can fetch the next ad while this one is on
        // screen; adView still points at the shown view until a plugin replaces it.
        loaded = false;
        showing = true;
        // loadCount is shared and feeds attemptLimitReached; shownCount and displayCount belong to
        // this plugin.
        loadCount++;
        shownCount++;
        displayCount++;
        stage = 2;
        recordShowTime();
        lastAdShownTime = lastShowTime;
        // The tap-to-close listener is set only for full-screen types; a banner's view keeps
        // whatever listener the plugin gave it.
        if (isTerminalState(shownType)) {
            // a full-screen ad closes when the player taps it
            adView.setOnClickListener(view -> hideAd());
        }
        // Example: a type-6 show sends "rewardedshown" under this plugin's full path.
        signalStatementLiteral.dispatchEvent(getFullPath(), lookupLabel(shownType) + shownEvent);
        if (adListener != null) {
            adListener.run();
        }
    }

    /** Shows the loaded ad full-screen as the given type, in the full-screen layout last placed. */
    private void show(int type) {
        // Only the type is set; the layout stays whatever placeView last gave a full-screen type,
        // so with none placed, addContentView is used.
        fullScreenType = type;
        showInActivity(activity);
    }

    public void showOnMainThread(Activity activity) {
        MediationHub.post(new ActivityResumeTask(this, activity));
    }

    public void showAd() {
        showInActivity(activity);
    }

    public void showView(Activity activity) {
        if (loaded) {
            showInActivity(activity);
        }
    }

    public void startOverlay(Activity activity) {
        // Uses the shared overlay layout with no params, so the view fills it; if that layout is
        // null, the activity's content takes the ad.
        attachLayout(overlayLayout, null);
        showInActivity(activity);
    }

    public void showSecondary() {
        // Type 8 is labelled interstitial_2.
        show(8);
    }

    public void showAfterDelay(long delayMs) {
        MediationHub.post(new ActivityResumeTask(this, activity), delayMs);
    }

    public void scheduleShow() {
        MediationHub.post(new ActivityResumeTask(this, activity));
    }

    public void scheduleShowDelayed(long delayMs) {
        MediationHub.post(new DelayedRetryTask(this, delayMs));
    }

    public void checkAndShow() {
        if (loaded) {
            showInActivity(activity);
        }
    }

    public void resetAndShow() {
        // With the layout cleared, the interstitial goes to the activity's content view.
        fullScreenLayout = null;
        fullScreenParams = null;
        show(0);
    }

    public void dispatchTask() {
        show(0);
    }

    public void postToMain() {
        MediationHub.post(new DismissAdTask(this));
    }

    public void scheduleUiTask() {
        MediationHub.post(new ActivityResumeTask(this, activity));
    }

    public void scheduleTask() {
        MediationHub.post(new DelegateRunnable(this));
    }

    public void postTask() {
        MediationHub.post(new ServiceTask(this));
    }

    public void postUpdate3() {
        MediationHub.post(new RefreshAdTask(this));
    }

    public void scheduleInitialCheck() {
        MediationHub.post(new StartAdTask(this));
    }

    /** The next ad loads once the refresh time has passed. */
    public void scheduleTimers(Activity activity) {
        attachActivity(activity);
        // Goes through the delayed gate, so if a retry already waits there, this adds nothing.
        scheduleLoad(REFRESH_DELAY_MS);
    }

    public void runPendingTask() {
        // Shows only if a show was remembered and an ad has since loaded.
        if (pending) {
            checkAndShow();
        }
    }

    public void runDeferred() {
        runPendingTask();
    }

    public void onAdImpression(Activity activity) {
        attachActivity(activity);
        trackShown(activity);
    }

    public void trackShown(Activity activity) {
        // Only the shared show time is updated; the counts are left to showInActivity.
        recordShowTime();
    }

    // ---- hiding and closing ----

    private void removeShownView() {
        // The view is removed only if it is still attached; the field is cleared either way.
        if (shownView != null && shownView.getParent() != null) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shownView = null;
    }

    /**
     * Takes the ad off the screen. A banner leaves its overlay until attached again; a full-screen
     * ad's close leaves the banner's placement, and an ad already loaded shows there again.
     */
    public void hideAd() {
        removeShownView();
        // Both facts are read before showing is cleared, because isFullScreenShown depends on it.
        boolean wasShowing = showing;
        boolean fullScreen = isFullScreenShown();
        showing = false;
        // A banner hide drops the overlay flag, while a full-screen hide drops its type so the
        // next showInActivity uses the banner placement.
        if (!fullScreen) {
            overlayAttached = false;
        } else {
            fullScreenType = -1;
            // An ad that loaded during the full-screen show is offered to the tracker now that the
            // screen is free.
            if (loaded && tracker != null) {
                tracker.onVisibilityChanged();
            }
        }
        // Teardown is posted only when something was on screen, so repeated hides post it once.
        if (wasShowing) {
            MediationHub.post(new TeardownTask(this));
        }
    }

    public void closeAd(Activity activity) {
        hideAd();
    }

    public void postHideTask() {
        MediationHub.post(new HideAdTask(this));
    }

    public void dismissOverlay() {
        hideAd();
    }

    /** After a show ended: the listeners are told and the next ad loads. */
    public void onAdHidden() {
        // The close action runs first, then the host is told, then one gated load is queued for
        // the next ad.
        if (closeAction != null) {
            closeAction.run();
        }
        if (dialogHost != null) {
            dialogHost.notifyFinished();
        }
        scheduleLoad();
    }

    public void onAdClosed() { hideAd(); }
    public void onHidden() { hideAd(); }
    public void onFinish() { finished = true; }
    public void onRewardGranted() { deriAtomic.logMessage(getFullPath()); }
    public void onAdStarted() { stage = 2; }
    public void onLoadStarted() { stage = 0; }
    public void onLimitReached() { scheduleLoad(); }
    public void onSdkInit() { initialized = true; scheduleLoad(); }
    /** Shows the rewarded ad; the reward follows. */
    public void onHostStart() {
        // Type 6 is rewarded; the ViewAdTask is posted whether or not the show happened, since
        // show may only record a pending request.
        show(6);
        MediationHub.post(new ViewAdTask(this));
    }
    public void onIdle() { stage = 0; }
    public void onPrepare() { prepareLoad(); }
    public void onReady() { ready = loaded; }
    public void onDetach() { hideAd(); }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Resume loads only when nothing is loaded or loading; it does not show a pending ad.
        if (!loaded && !loading) {
            scheduleLoad();
        }
    }

    public void stop() {
        paused = true;
    }

    /**
     * Leaves loaded, loading and the shared counters as they are.
     */
    public void reset() {
        retries = 0;
        failed = false;
        pending = false;
    }

    public void resetState() {
        reset();
        stage = 0;
    }

    public void clearCache() {
        // Drops the slot queues without removing their views; getQueues creates empty ones on next
        // use.
        queuesByType.clear();
    }

    public void markShown() {
        show(0);
    }

    public void destroy() {
        // The ad is hidden first so its teardown is posted; destroyed then blocks every later
        // prepareLoad.
        hideAd();
        destroyed = true;
        loaded = false;
        MediationHub.post(new DestroyTask(this));
    }

    public void releaseResources() {
        adView = null;
    }

    public void releaseAdNative() {
        adView = null;
        loaded = false;
    }

    public void releaseHolder(AdSlot slot) {
        // getQueues creates the type's queues if none exist; the slot is removed from both, and
        // its view leaves its container when both are set.
        AdRequestQueues queues = getQueues(slot.getAdType());
        if (queues != null) {
            queues.pendingRequests.remove(slot);
            queues.completedRequests.remove(slot);
        }
        if (slot.getContainer() != null && slot.getAdView() != null) {
            slot.getContainer().removeView(slot.getAdView());
        }
    }

    // ---- activity and layout set-up ----

    public void attachActivity(Activity activity) {
        // Null is ignored, so a call without an activity keeps the current one.
        if (activity != null) {
            this.activity = activity;
        }
    }

    public void attach(Activity activity) { attachActivity(activity); }
    public void attachToActivity(Activity activity) { attachActivity(activity); }
    public void createContainer(Activity activity) { attachActivity(activity); }
    public void applyLayout(Activity activity) { attachActivity(activity); }
    public void applyGravity(Activity activity) { attachActivity(activity); }
    public void applyMargins(Activity activity) { attachActivity(activity); }
    public void applyBackground(Activity activity) { attachActivity(activity); }
    public void createAdView(Activity activity) { attachActivity(activity); }
    public void registerCallbacks(Activity activity) { attachActivity(activity); }

    public void startRefresh(Activity activity) {
        attachActivity(activity);
        scheduleLoad();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        attachActivity(activity);
    }

    // ---- native-ad slots by ad type ----

    public AdRequestQueues getQueues(int type) {
        AdRequestQueues queues = queuesByType.get(type);
        // Created on first use and cached, so calls for the same type share one set of queues.
        if (queues == null) {
            queues = new AdRequestQueues();
            queuesByType.put(type, queues);
        }
        return queues;
    }

    public void setFlagByIndex(int index, boolean flag) {
        // Out-of-range types are ignored.
        if (index >= 0 && index < flags.length) {
            flags[index] = flag;
        }
    }

    /** A loaded ad that may show as this type (a type is switched off after its request failed). */
    public boolean hasContent(int position, int type) {
        // Types outside 0..10, including -1, count as allowed; for type 6, flags[6] must be true
        // and an ad must be loaded.
        return loaded && (type < 0 || type >= flags.length || flags[type]);
    }

    public void logAndReport(int index, int type, String adUnitId, String creativeId, String title) {
        // The click time is stored in milliseconds; getLastClickTime returns it as a double, or -1
        // while nothing is loaded.
        lastClickTime = System.currentTimeMillis();
        signalStatementLiteral.dispatchEvent(getFullPath(),
                lookupLabel(type) + " " + index + " " + adUnitId + " " + creativeId + " " + title);
    }

    // ---- state ----

    /** The plugin is the one chosen (top priority) for the formats the hub shows. */
    public boolean isFailed() { return finished; }
    public boolean hasFailed() { return loaded; }
    public boolean isLoaded() { return loaded; }
    public boolean isLoaded2() { return loaded; }
    /**
     * isReady also requires the plugin not to be paused; pause and stop set the same flag.
     */
    public boolean isReady() { return loaded && !paused; }
    public boolean isReady2() { return loaded; }
    public boolean isReady3() { return loaded; }
    public boolean isReady4() { return loaded && !isFullScreenShown(); }
    public boolean isReady6() { return loaded && !destroyed; }
    public boolean isReadyToShow() { return loaded && !isFullScreenShown() && !destroyed; }
    public boolean isSecondaryReady() { return loaded && overlayAttached; }
    public boolean isSupported() { return !destroyed; }
    public boolean isActive() { return active; }
    public boolean isClosed() { return !showing; }
    /** Its full-screen ad is on screen (a banner on screen leaves the loaded ad to other formats). */
    private boolean isFullScreenShown() { return showing && isTerminalState(shownType); }
    public boolean isDestroyed() { return destroyed; }
    public boolean isEnabled() { return active && !destroyed; }
    public boolean isOverlayAttached() { return overlayAttached; }
    /**
     * Expired means the last load failed and no new ad is loaded or being loaded.
     */
    public boolean isExpired() { return failed && !loaded && !loading; }
    public boolean isFallbackEnabled() { return overlayAttached; }
    public boolean isWaiting() { return loading; }
    public boolean isInitialized() { return initialized; }
    public boolean isSkipped() { return !active; }
    public boolean getPrepared() { return loaded; }

    /** The scores the waterfall ranks plugins by: the ad's value while one is loaded, else -1. */
    private double scored(double score) {
        // Example: with value 0.002 and an ad loaded, getEcpm gives 0.002; after the ad shows,
        // loaded is false and it gives -1.
        return loaded ? score : -1.0;
    }

    public double getEcpm() { return scored(value); }
    public double getLatency() { return scored(revenue); }
    public double getLastClickTime() { return scored(lastClickTime); }
    public double getLastRevenue() { return scored(ratio); }
    public double getScore() { return scored(price); }
    public double getCurrentBackoff() { return scored(closeDelay); }
    public double getProgressRatio() { return scored(progress); }
    /**
     * Also -1 when the type is switched off in flags.
     */
    public double getValueAt(int type) { return hasContent(-1001, type) ? value : -1.0; }
    public double sortQueueByPriority(int type) { return getValueAt(type); }

    public int getDisplayCount() { return displayCount; }
    public int getShownCount() { return shownCount; }
    public int getStage() { return stage; }

    public void setFinished(boolean finished) { this.finished = finished; }
    public void setVisible(boolean visible) {
        // Passing false takes the view down at once; passing true only re-enables the plugin
        // without showing anything.
        this.active = visible;
        if (!visible) {
            hideAd();
        }
    }
    public void setActive(boolean active) { this.active = active; }
    public void markPending(boolean pending) { this.pending = pending; }
    public void setAutoRefreshEnabled(boolean enabled) { this.autoRefresh = enabled; }
    public void setOverlayAttached(boolean attached) { this.overlayAttached = attached; }
    public void setDisplayCount(int count) { this.displayCount = count; }
    public void setMaxRetries(int maxRetries) { this.maxRetries = maxRetries; }
    public void setPrice(double price) { this.price = price; }
    public void setRatio(double ratio) { this.ratio = ratio; }
    public void setRevenue(double revenue) { this.revenue = revenue; }
    public void setCloseDelay(double closeDelay) { this.closeDelay = closeDelay; }
    public void setDurationSec(double durationSec) { this.durationSec = durationSec; }
    public void setProgress(double progress) { this.progress = progress; }
    public void setValue(double value) { this.value = value; }
}
