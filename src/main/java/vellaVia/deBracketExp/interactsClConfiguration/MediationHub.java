/*
 * Holds the shared static state of the ad layer (the plugin map, current activity, registered
 * priorities and score cache) and a main-looper Handler that all the post methods use. Tasks
 * handed to ready wait in a locked list until initialize marks the hub ready and runs them in
 * order. applyActivity and refresh push the activity and refresh calls to every plugin, and
 * sdkStarted starts each plugin's SDK, subscribes to configuration once and launches the
 * engine-facing parts. The five mode and state getters all return the same constant.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.gb6cypr.AdController;
import vellaVia.deBracketExp.interactsClConfiguration.lifecycle.ActivityTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.banner.AdItem;
import app.ads.banner.AppLovinMaxAdapter;
import app.ads.banner.BannerAdBase;

/**
 * The mediation hub: the plugins, the activity they show in, the mode, the score cache and the
 * main-thread queue every ad task is posted through.
 */
public class MediationHub {
    private static final String TAG = "MediationHub";
    /**
     * Bound to the main looper, so every post method here runs its task on the UI thread, at once
     * or after delayMs.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Tasks held back by ready before initialize; every access is inside synchronized (pending).
     */
    private static final List<Runnable> pending = new ArrayList<>();

    public static Activity currentActivity;
    public static final Map<String, BannerAdBase> banners = new LinkedHashMap<>();
    /**
     * The same map object as banners, not a copy; as a LinkedHashMap it makes plugin loops run in
     * insertion order, so AdManager.start shows the first ready plugin in that order.
     */
    public static final Map<String, BannerAdBase> pluginMap = banners;
    public static final Map<String, Integer> registeredPriorities = new HashMap<>();
    public static ProgressCache cacheManager = new ProgressCache();
    public static PriorityListener priorityListener;
    public static boolean debugMode;
    public static boolean errorFlag;
    public static boolean sdkStarted;
    public static boolean isTestChannel;
    public static boolean resumed;
    private static boolean initialized;
    /**
     * Final, so getMode, getAdMode, currentMode, getState and getAdState all return NORMAL.
     */
    private static final AdMode mode = AdMode.NORMAL;

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void post(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void postTask(Runnable task) {
        handler.post(task);
    }

    public static void postTask(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    /** Runs the task now on the main thread, else posts it there. */
    public static void runTask(Runnable task) {
        // On the main thread the task runs synchronously with its caller; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public static void runWhenReady(Runnable task) {
        post(new ReadyTask(task));
    }

    /** Runs the task once the hub is initialized; holds it until then. */
    public static void ready(Runnable task) {
        synchronized (pending) {
            // Checking the flag under the same lock that initialize takes means a task is either
            // queued before the copy is made or sees initialized as true, so none is lost in
            // between.
            if (!initialized) {
                pending.add(task);
                return;
            }
        }
        // Runs outside the lock and on the caller's thread, which need not be the main thread.
        task.run();
    }

    public static void cancelPending() {
        synchronized (pending) {
            pending.clear();
        }
    }

    public static void initialize() {
        List<Runnable> waiting;
        synchronized (pending) {
            initialized = true;
            // Copying and clearing under the lock, then running outside it, keeps other threads
            // calling ready from blocking while tasks run, and a task that calls cancelPending
            // cannot change the list mid-walk.
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        // Tasks run in the order they were queued, on the thread that called initialize.
        for (Runnable task : waiting) {
            task.run();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * isEnabled needs initialize and plugins, isAvailable needs an activity and plugins, and
     * isActive needs all three.
     */
    public static boolean isEnabled() {
        return initialized && !pluginMap.isEmpty();
    }

    public static boolean isAvailable() {
        return currentActivity != null && !pluginMap.isEmpty();
    }

    public static boolean isActive() {
        return initialized && currentActivity != null && !pluginMap.isEmpty();
    }

    public static AdMode getMode() {
        return mode;
    }

    public static AdMode getAdMode() {
        return mode;
    }

    public static AdMode currentMode() {
        return mode;
    }

    public static AdMode getState() {
        return mode;
    }

    public static AdMode getAdState() {
        return mode;
    }

    /**
     * Each getter returns one cache list: getItems all scores, getAdItems daily, getQueue hourly,
     * getScores weekly, getRankedItems persisted.
     */
    public static ArrayList<AdItem> getItems() {
        return cacheManager.getAllScores();
    }

    public static ArrayList<AdItem> getAdItems() {
        return cacheManager.getDailyScores();
    }

    public static ArrayList<AdItem> getQueue() {
        return cacheManager.getHourlyScores();
    }

    public static ArrayList<AdItem> getScores() {
        return cacheManager.getWeeklyScores();
    }

    public static ArrayList<AdItem> getRankedItems() {
        return cacheManager.getPersistedScores();
    }

    /** Records one show of every plugin that has shown since the last save, by name. */
    public static void saveState() {
        // Passes each plugin's getShownCount under its getName, whatever the count, zero included.
        for (BannerAdBase plugin : pluginMap.values()) {
            cacheManager.recordScore(plugin.getName(), plugin.getShownCount());
        }
    }

    public static void updateState() {
        saveState();
    }

    public static void onItemShown() {
        saveState();
    }

    /** The plugins of this build: the AppLovin MAX one. */
    public static Map<String, BannerAdBase> loadBanners(Activity activity) {
        // A fresh map on each call; pluginMap changes only if the caller adds these plugins to it.
        Map<String, BannerAdBase> plugins = new LinkedHashMap<>();
        BannerAdBase max = new AppLovinMaxAdapter(activity);
        // the only plugin is the chosen one until the engine sets priorities (Reporter.activateByPriority)
        max.setFinished(true);
        plugins.put(max.getName(), max);
        return plugins;
    }

    public static void applyActivity(Activity activity) {
        currentActivity = activity;
        for (BannerAdBase plugin : pluginMap.values()) {
            plugin.attachActivity(activity);
        }
    }

    public static void refresh() {
        Logger.error(TAG, "refresh " + pluginMap.size());
        for (BannerAdBase plugin : pluginMap.values()) {
            plugin.refreshAd();
        }
    }

    /** The banner overlay layouts go on the activity's window. */
    public static void overlaysShown(Activity activity) {
        // Unregistering first stops a repeat call from registering the tracker twice, which would
        // deliver each lifecycle event to it twice.
        activity.getApplication().unregisterActivityLifecycleCallbacks(ActivityTracker.getInstance());
        activity.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        propertyHas.assDot();
    }

    /** The ad SDKs start, then the engine-facing parts that wait for them. */
    public static void sdkStarted(Activity activity) {
        for (BannerAdBase plugin : pluginMap.values()) {
            plugin.onSdkInit();
        }
        // The flag is set only after this check, so the config subscriber is added on the first
        // call alone; later calls still rerun onSdkInit, AdController.start, Reporter.onStarted
        // and the launch task.
        if (!sdkStarted) {
            ConfigManager.getListeners().addListener(new ConfigSubscriber());
        }
        sdkStarted = true;
        new AdController().start(activity);
        Reporter.onStarted();
        // Posted rather than run, so the launch task runs on the main thread once the current work
        // is done.
        post(new ActivityLaunchTask(activity));
        PrefetchManager.getInstance().attachTo(activity);
    }
}
