/*
 * A static front end for an ad mediation layer that routes show, reload, restart and readiness
 * requests to MediationHub, mostly by posting Runnables through MediationHub.post so the work runs
 * later rather than on the caller's stack. runAdStats, showAd and showSecondaryAd share one shape:
 * when the hub state is READY or SHOWING they walk the hub queue in order, otherwise they scan
 * pluginMap, and the first plugin that passes the checks is acted on; if none acts, a listener is
 * told the attempt finished. buildAndRun builds scored entries, each pairing a score function with
 * an action, and passes them to AdWaterfall.selectBest. Two cooldown windows, set through
 * setHardwareDelay and setInlineDelay, are measured against timestamps kept on BannerAdBase.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.MilestoneTracker;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.constants.AdConfig;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.banner.AdItem;
import app.ads.banner.BannerAdBase;

/**
 * Every member declared here is static, so the delay fields and flags below are shared by all
 * callers in the process.
 */
public class AdDisplayManager extends ClassNameHolder {


    /**
     * Its only use here is as the second argument to MediationHub.post in postStateReset, so
     * StateResetTask is posted with a value of 1000.
     */
    private static final long DEFAULT_TIMEOUT_MS = 1000L;
    /**
     * Tag for the Logger calls that pass it; getLogTag hands the same value to other classes in
     * the package.
     */
    private static String LOG_TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
    /**
     * Read only by runEnabledTasks, where true makes it call postInterstitialReload; starts false,
     * so that call does nothing until this is set.
     */
    public static boolean clipboardEnabled = false;
    /**
     * Read only by runEnabledTasks, where true makes it call postStateReset; starts false.
     */
    public static boolean qualifiedEnabled = false;
    /**
     * Read in buildAndRun after a successful selection, where false makes
     * BannerAdBase.clearPending run; it must not be set to null, because the negation there
     * unboxes it.
     */
    static Boolean keepPending = true;


    @SuppressLint("NamingConventionWarning")
    public static void restartWaterfall() {
        // Only the milestone check is deferred; setLoadCount and the restart call run on the
        // caller's thread right away, and restart does its own posting.
        MediationHub.post(new Runnable() {
            @Override
            public void run() {
                MilestoneTracker.getInstance().checkAll();
            }
        });
        // The load count is reset before the restart is requested, so the transition starts from a
        // count of zero; restartSilently leaves the count as it is.
        BannerAdBase.setLoadCount(0);
        restart(false, false);

    }

    @SuppressLint("NamingConventionWarning")
    public static void restartSilently() {
        // Same milestone check as restartWaterfall, but the load count is kept and restart is
        // asked for a silent run.
        MediationHub.post(new Runnable() {
            @Override
            public void run() {
                MilestoneTracker.getInstance().checkAll();
            }
        });
        restart(false, true);
    }

    /**
     * Length of the window after BannerAdBase.lastErrorTime in which checkHardwareCooldown returns
     * false; it starts at 0, so no window applies until setHardwareDelay's posted task has run.
     */
    private static long hardwareDelayMs = 0L;

    private static void noop() {
        // no-op
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStart() {
        // Writes a log line only; no state is read or changed. logStatus below does the same.
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStatus() {
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void postInterstitialReload() {
        // Called from runEnabledTasks when clipboardEnabled is true; the task runs whenever the
        // hub runs posted work.
        MediationHub.post(new InterstitialReloadTask());
    }


    /**
     * Shows at most one loaded unit through scheduleUiTask and reports to the adStats listener
     * when nothing could be shown.
     */
    public static void runAdStats() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
        // With the hub inactive nothing is shown, but the adStats listener still receives
        // notifyFinished so the waiting side gets an answer.
        if (!MediationHub.isActive()) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            if (BannerAdBase.getAdStats() != null) {
                BannerAdBase.getAdStats().notifyFinished();
            }
        } else {
            MediationHub.post(new Runnable() {
                @Override
                public void run() {
                    // The state is read when the posted task runs, not when runAdStats was called,
                    // so a state change in between picks the other branch.
                    if (MediationHub.getState() == AdMode.READY ||
                            MediationHub.getState() == AdMode.SHOWING) {
                        ArrayList<AdItem> queueItems = MediationHub.getQueue();
                        // Queue order is priority order: the first item whose plugin is both
                        // loaded and failed is used and the loop stops there. For a queue [A, B]
                        // where A is not loaded and B is loaded and failed, B is shown and only
                        // B's total grows.
                        for (int i = 0; i < queueItems.size(); i++) {
                            AdItem queueItem = queueItems.get(i);
                            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{})
                                    + queueItem.getName());
                            // An exception while handling one item is logged at debug level and
                            // the loop moves on to the next item instead of ending the task.
                            try {
                                // Plugins are looked up by the queue item's name; a name with no
                                // entry gives null and the item is skipped.
                                BannerAdBase plugin = MediationHub.pluginMap.get(queueItem.getName());
                                if (plugin != null) {
                                    if (plugin.isLoaded() &&
                                            plugin.isFailed()) {
                                        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 109)
                                                + queueItem.getName());
                                        signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}),
                                                plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 109) +
                                                        BannerAdBase.queuedShownEvent);
                                        // The UI task is scheduled, the item's total raised and
                                        // hub state saved before returning, and the return skips
                                        // the notifyFinished at the end.
                                        plugin.scheduleUiTask();
                                        queueItem.incrementTotal();
                                        MediationHub.saveState();
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                Logger.debug(LOG_TAG, e.getMessage());
                            }
                        }
                        // An empty queue returns without notifying the adStats listener; a
                        // non-empty queue with no match falls through to notifyFinished.
                        if(queueItems.size() == 0) return;
                    } else {
                        // Outside READY and SHOWING the queue is ignored and pluginMap is scanned
                        // in its own iteration order; isFailed is not checked and no queue total
                        // is raised.
                        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
                        while (iterator.hasNext()) {
                            BannerAdBase plugin = iterator.next();
                            if (plugin.isLoaded()) {
                                Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 109)
                                        + plugin.getFullPath());

                                // Here state is saved before the event is dispatched, the reverse
                                // of the queue branch, and the event carries shownEvent rather
                                // than queuedShownEvent.
                                plugin.scheduleUiTask();
                                MediationHub.saveState();

                                signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}),
                                        plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 109) +
                                                BannerAdBase.shownEvent);
                                return;
                            }
                        }
                    }

                    // Reached only when no plugin was acted on, except for the empty-queue return
                    // above.
                    if (BannerAdBase.getAdStats() != null) {
                        BannerAdBase.getAdStats().notifyFinished();
                    }
                }
            });
        }
    }

    /**
     * Length of the window after BannerAdBase.lastShowTime in which checkInlineCooldown returns
     * false; 0 until setInlineDelay's posted task has run.
     */
    private static long inlineDelayMs = 0L;

    /**
     * Builds the candidate list from AdConfig and lets AdWaterfall.selectBest choose among the
     * entries; returns false when no selection is made. showOnReady is captured by every action so
     * it decides whether deriAtomic.logMessage is called after acting.
     */
    static boolean buildAndRun(boolean showOnReady) {
        List<AdScoringEntry> items = new ArrayList<>();

        // Both factors are read once and captured by their score functions, so later config
        // changes do not alter scores for this run.
        float videoFactor = AdConfig.getVideoFactor();
        float appOpenFactor = AdConfig.getAppOpenFactor();
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119) + appOpenFactor);
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119) + videoFactor);

        // This first entry is added regardless of config, so selectBest always receives at least
        // one entry.
        AdScoringEntry item = new AdScoringEntry();
        item.label = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
        item.score = new ValueExtractor();
        item.action = new ViewResetConsumer(showOnReady);
        items.add(item);


        // AdConfig.isFullScreenEnabled is called twice; the second result is kept in
        // fullScreenEnabled and also gates the banner entries.
        if (AdConfig.isFullScreenEnabled()) {
            item = new AdScoringEntry();
            item.label = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
            item.score = new ScaledEcpmFunction(videoFactor);
            item.action = new ViewAcceptor(showOnReady);
            items.add(item);
        }


        boolean fullScreenEnabled = AdConfig.isFullScreenEnabled();
        if (fullScreenEnabled) {
            item = new AdScoringEntry();
            item.label = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
            item.score = new ScaledValueFunction(appOpenFactor);
            item.action = new ViewAddConsumer(showOnReady);
            items.add(item);
        }


        // Banner entries need both flags. With full screen off the list holds at most three
        // entries: the first one plus the two isLoaded ones; with every flag on it holds eight.
        boolean bannerEnabled = fullScreenEnabled && AdConfig.isBannerEnabled();
        if (bannerEnabled) {
            item = new AdScoringEntry();
            item.label = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{});
            item.score = new ValueFunction();
            item.action = new ViewAttachConsumer(showOnReady);
            items.add(item);
        }

        if (bannerEnabled) {
            item = new AdScoringEntry();

            item.label = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
            item.score = new DefaultDoubleFunction() {
                @Override
                public Double apply(BannerAdBase plugin) {
                    // The two banner entries differ only in the number used: 7 here, 9 in the next
                    // one, both for scoring and in the action.
                    return plugin.sortQueueByPriority(7);
                }
            };
            item.action = new ViewConsumer() {
                @Override
                public void accept(BannerAdBase plugin) {
                    Logger.error(LOG_TAG, plugin.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 110, new byte[]{}));
                    // The view fills the bottom layout in both directions, and placeView and
                    // onAdRequest receive the same -1001 and 7 arguments.
                    plugin.placeView(BannerAdBase.getBottomLayout(),
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 7);
                    plugin.onAdRequest(MediationHub.currentActivity, -1001, 7, null);
                    if (showOnReady) {
                        deriAtomic.logMessage(plugin.getFullPath());
                    }
                    // Set after the view is placed and requested, so forceReload is true after any
                    // banner entry's action runs.
                    BannerAdBase.forceReload = true;
                }
            };
            items.add(item);
        }
        if (bannerEnabled) {
            item = new AdScoringEntry();

            item.label = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
            item.score = new DefaultDoubleFunction() {
                @Override
                public Double apply(BannerAdBase plugin) {
                    return plugin.sortQueueByPriority(9);
                }
            };
            item.action = new ViewConsumer() {
                @Override
                public void accept(BannerAdBase plugin) {
                    Logger.error(LOG_TAG, plugin.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 110, new byte[]{}));
                    plugin.placeView(BannerAdBase.getBottomLayout(),
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 9);
                    plugin.onAdRequest(MediationHub.currentActivity, -1001, 9, null);
                    if (showOnReady) {
                        deriAtomic.logMessage(plugin.getFullPath());
                    }
                    BannerAdBase.forceReload = true;
                }
            };
            items.add(item);
        }

        // The revenue and score entries are each gated by their own AdConfig.isLoaded call.
        if (AdConfig.isLoaded()) {
            item = new AdScoringEntry();

            item.label = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119);
            item.score = new DefaultDoubleFunction() {
                @Override
                public Double apply(BannerAdBase plugin) {
                    return plugin.getLastRevenue();
                }
            };
            item.action = new ViewConsumer() {
                @Override
                public void accept(BannerAdBase plugin) {
                    Logger.error(LOG_TAG, plugin.getFullPath() + Strings.decodeSeedFirst((byte) 110, new byte[]{}, new byte[]{}));
                    // After dispatchTask the ratio is set to 0.0, so this plugin's next
                    // getLastRevenue-based run starts from a zeroed ratio on its side.
                    plugin.dispatchTask();
                    plugin.setRatio(0.0);
                    if (showOnReady) {
                        deriAtomic.logMessage(plugin.getFullPath());
                    }
                    signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 110), plugin.getFullPath());
                }
            };
            items.add(item);
        }

        if (AdConfig.isLoaded()) {
            item = new AdScoringEntry();

            item.label = Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{});
            item.score = new DefaultDoubleFunction() {
                @Override
                public Double apply(BannerAdBase plugin) {
                    // Scored by getScore; the action below posts to main through the plugin and
                    // then sets its price to 0.0 before the event is dispatched.
                    return plugin.getScore();
                }
            };
            item.action = new ViewConsumer() {
                @Override
                public void accept(BannerAdBase plugin) {
                    Logger.error(LOG_TAG, plugin.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 110, new byte[]{}));
                    plugin.postToMain();
                    plugin.setPrice(0.0);
                    if (showOnReady) {
                        deriAtomic.logMessage(plugin.getFullPath());
                    }
                    signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 110), plugin.getFullPath());
                }
            };
            items.add(item);
        }


        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));


        // The list is copied into an array of exactly its size; on false the method returns before
        // saving state or touching pending items.
        if (!AdWaterfall.selectBest(items.toArray(new AdScoringEntry[items
                .size()]), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}))) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            return false;
        }
        // State is saved only after a successful selection; clearPending runs after that, and only
        // when keepPending is false.
        MediationHub.saveState();
        if (!keepPending)
            BannerAdBase.clearPending();
        return true;
    }

    /**
     * Same control path as runAdStats, but the queue branch also requires isSupported and
     * AdConfig.isShowAllowed, the unit is shown with markShown, and the listener is the dialog
     * host.
     */
    public static void showAd() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));

        if (!MediationHub.isActive()) {
            Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
            if (BannerAdBase.getDialogHost() != null) {
                BannerAdBase.getDialogHost().notifyFinished();
            }
        } else {
            MediationHub.post(new Runnable() {
                @Override
                public void run() {
                    if (MediationHub.getState() == AdMode.READY ||
                            MediationHub.getState() == AdMode.SHOWING) {
                        ArrayList<AdItem> queueItems = MediationHub.getQueue();
                        for (int i = 0; i < queueItems.size(); i++) {
                            AdItem queueItem = queueItems.get(i);
                            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 110, new byte[]{})
                                    + queueItem.getName());
                            try {
                                BannerAdBase plugin = MediationHub.pluginMap.get(queueItem.getName());
                                if (plugin != null) {
                                    // Because of short-circuit evaluation, AdConfig.isShowAllowed
                                    // is queried only for a plugin that is already supported and
                                    // failed, once per such item.
                                    if (plugin.isSupported() &&
                                            plugin.isFailed()
                                            && AdConfig.isShowAllowed()) {
                                        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 110, new byte[]{}) +
                                                queueItem.getName());
                                        signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 110),
                                                plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 110) +
                                                        BannerAdBase.shownEvent);
                                        plugin.markShown();
                                        queueItem.incrementTotal();
                                        MediationHub.saveState();
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                Logger.debug(LOG_TAG, e.getMessage());
                            }
                        }
                        if (queueItems.size() == 0) return;
                    } else {
                        // The fallback scan checks only isSupported; neither isFailed nor
                        // AdConfig.isShowAllowed is consulted, and no queue total is raised.
                        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
                        while (iterator.hasNext()) {
                            BannerAdBase plugin = iterator.next();
                            if (plugin.isSupported()) {
                                Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 110, new byte[]{})
                                        + plugin.getFullPath());

                                plugin.markShown();
                                MediationHub.saveState();

                                signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 110),
                                        plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 110) +
                                                BannerAdBase.shownEvent);
                                return;
                            }
                        }
                    }

                    // Reached when nothing was shown in either branch, except after an empty
                    // queue, which returns before this.
                    if (BannerAdBase.getDialogHost() != null) {
                        BannerAdBase.getDialogHost().notifyFinished();
                    }
                }
            });
        }

    }

    /**
     * Same shape as showAd for the secondary unit: it checks isSecondaryReady and
     * AdConfig.isSecondaryShowAllowed, shows with showSecondary, reports secondaryShownEvent, and
     * notifies the secondary listener.
     */
    public static void showSecondaryAd() {
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));

        if (!MediationHub.isActive()) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            if (BannerAdBase.getSecondaryListener() != null) {
                BannerAdBase.getSecondaryListener().notifyFinished();
            }
        } else {
            MediationHub.post(new Runnable() {
                @Override
                public void run() {
                    if (MediationHub.getState() == AdMode.READY ||
                            MediationHub.getState() == AdMode.SHOWING) {
                        ArrayList<AdItem> queueItems = MediationHub.getQueue();
                        for (int i = 0; i < queueItems.size(); i++) {
                            AdItem queueItem = queueItems.get(i);
                            Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) 109, new byte[]{}, new byte[]{})
                                    + queueItem.getName());
                            try {
                                BannerAdBase plugin = MediationHub.pluginMap.get(queueItem.getName());
                                if (plugin != null) {
                                    if (plugin.isSecondaryReady() &&
                                            plugin.isFailed()
                                            && AdConfig.isSecondaryShowAllowed()) {
                                        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) 109, new byte[]{}, new byte[]{}) +
                                                queueItem.getName());
                                        signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}),
                                                plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 109) +
                                                        BannerAdBase.secondaryShownEvent);
                                        plugin.showSecondary();
                                        queueItem.incrementTotal();
                                        MediationHub.saveState();
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                Logger.debug(LOG_TAG, e.getMessage());
                            }
                        }
                        if (queueItems.size() == 0) return;
                    } else {
                        // As in showAd, the fallback needs only isSecondaryReady, with no failure
                        // or permission check.
                        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
                        while (iterator.hasNext()) {
                            BannerAdBase plugin = iterator.next();
                            if (plugin.isSecondaryReady()) {
                                Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{})
                                        + plugin.getFullPath());

                                plugin.showSecondary();
                                MediationHub.saveState();

                                signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}),
                                        plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 109) +
                                                BannerAdBase.secondaryShownEvent);
                                return;
                            }
                        }
                    }

                    if (BannerAdBase.getSecondaryListener() != null) {
                        BannerAdBase.getSecondaryListener().notifyFinished();
                    }
                }
            });
        }
    }

    public static void restartBatch() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
        // restart is itself called from a posted task, so its isActive check and the posting of
        // StateTransitionRunner happen only when this first task runs, one posting later than a
        // direct restart.
        MediationHub.post(new Runnable() {
            @Override
            public void run() {
                restart(true, false);
            }
        });
    }

    public static void resetAds() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
        // Runs on the caller's thread without posting, unlike most requests here.
        BannerAdBase.preloadAll();
    }

    @SuppressLint("NamingConventionWarning")
    public static void postStateReset() {

        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));

        // The reset is posted with DEFAULT_TIMEOUT_MS instead of being posted with no second
        // argument.
        MediationHub.post(new StateResetTask(), DEFAULT_TIMEOUT_MS);
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearAllCaches() {
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
        // Runs on the caller's thread, not posted and without the class lock that hasLoadedAd and
        // anyAdReady take.
        Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();
        while (iterator.hasNext()) {
            BannerAdBase plugin = iterator.next();
            plugin.clearCache();
        }
    }

    // False while the hardware delay since the last error has not yet passed.
    public static boolean checkHardwareCooldown() {
        long last = System.currentTimeMillis();
        // Example: lastErrorTime 10000, hardwareDelayMs 300000 and now 100000 give 100000 <
        // 310000, so the method returns false and logs (310000 - 100000) / 1000 = 210 seconds
        // left.
        if (last < BannerAdBase.lastErrorTime + hardwareDelayMs) {
            Logger.debug(LOG_TAG, String.format(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), hardwareDelayMs));
            // Integer division drops the fraction in these logged seconds, so 1999 ms remaining is
            // logged as 1.
            Logger.error(Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}),
                    Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}) + hardwareDelayMs / 1000 +
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{})
                    + (BannerAdBase.lastErrorTime + hardwareDelayMs - last) / 1000
                    + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            return false;
        } else {
            // Here the logged figure is the time elapsed past the end of the window, again in
            // whole seconds.
            Logger.error(Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119) + hardwareDelayMs / 1000
                    + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{})
                    + (last - BannerAdBase.lastErrorTime - hardwareDelayMs) / 1000
                    + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            return true;
        }
    }

    // False while the inline delay since the last show has not yet passed.
    public static boolean checkInlineCooldown() {
        long last = System.currentTimeMillis();
        // Same test as checkHardwareCooldown, measured from BannerAdBase.lastShowTime with
        // inlineDelayMs; with both at their starting values any current time passes.
        if (last < BannerAdBase.lastShowTime + inlineDelayMs) {
            Logger.debug(LOG_TAG, String.format(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}), inlineDelayMs));
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}) + inlineDelayMs / 1000 +
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{})
                    + (BannerAdBase.lastShowTime + inlineDelayMs - last) / 1000
                    + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            return false;
        } else {
            Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}) + inlineDelayMs / 1000 +
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{})
                    + (last - BannerAdBase.lastShowTime - inlineDelayMs) / 1000
                    + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            return true;
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void setHardwareDelay(int seconds) {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119) + seconds);
        // The new delay takes effect only when the posted task runs, so a checkHardwareCooldown
        // call right after this may still use the old delay.
        MediationHub.post(new Runnable() {
            @Override
            public void run() {
                // seconds * 1000 is computed in int and then widened, so values above 2147483
                // seconds wrap before being stored.
                hardwareDelayMs = seconds * 1000;
                // Since the delay is in milliseconds, any seconds value of 1 or more passes the
                // 290 test. On the first such call lastErrorTime is set to now and the flag is
                // set, so setHardwareDelay(5) makes checkHardwareCooldown return false for the
                // next 5000 ms; later calls only change the length.
                if (hardwareDelayMs >= 290 && !BannerAdBase.hardwareCooldownStarted) {
                    BannerAdBase.lastErrorTime = System.currentTimeMillis();
                    BannerAdBase.hardwareCooldownStarted = true;
                }
            }
        });
    }

    /**
     * Each flag gates its own task, so both, one or neither may be posted.
     */
    public static void runEnabledTasks() {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
        if (clipboardEnabled) {
            postInterstitialReload();
        }
        if (qualifiedEnabled) {
            postStateReset();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void setInlineDelay(int seconds) {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}) + seconds);
        MediationHub.post(new Runnable() {
            @Override
            public void run() {
                // Unlike setHardwareDelay, no window is started here; the window is always counted
                // from the last recorded show time.
                inlineDelayMs = seconds * 1000;
            }
        });
    }

    /**
     * Always passes false for preloadFlag; only a direct runTransition call can set it.
     */
    public static void restart(boolean showOnReady, boolean silent) {
        runTransition(showOnReady, false, silent);
    }


    /**
     * Package-private accessor so other classes in this package can log under the same tag.
     */
    static String getLogTag() {
        return LOG_TAG;
    }

    // True if a loaded unit exists that has failed or the scheduler is idle.
    public static boolean hasLoadedAd() {
        // Locks the class object, the same monitor that the static synchronized isReady holds, so
        // the call from isReady re-enters the lock it already has.
        synchronized (AdDisplayManager.class) {
            for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
                // The hub state is read again for each plugin; an IDLE state makes any loaded
                // plugin count whether or not it has failed.
                if (plugin.isLoaded() && (plugin.isFailed() || MediationHub.getState() == AdMode.IDLE)) {
                    return true;
                }
            }
            return false;
        }
    }

    // True if a unit ready to show exists that has failed or the scheduler is idle.
    public static boolean anyAdReady() {
        synchronized (AdDisplayManager.class) {
            for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
                // Same test as hasLoadedAd but with isReadyToShow in place of isLoaded.
                if (plugin.isReadyToShow() && (plugin.isFailed() || MediationHub.getState() == AdMode.IDLE)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Checks in order: hub active, then the hardware cooldown, then anyAdReady; the first false
     * ends the check, and the inline cooldown is not consulted here.
     */
    public static synchronized boolean isReady() {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
        if (!MediationHub.isActive()) {
            Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
            return false;
        }
        if (!checkHardwareCooldown()) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{}));
            return false;
        }
        boolean loaded = anyAdReady();
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119) + loaded);
        return loaded;
    }

    /**
     * Whether the hub is active is checked at call time; the transition itself runs later inside
     * StateTransitionRunner with the three flags passed unchanged.
     */
    public static void runTransition(boolean showOnReady, boolean preloadFlag, boolean silent) {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{}));
        if (!MediationHub.isActive()) {
            Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -119));
            return;
        }
        MediationHub.post(new StateTransitionRunner(showOnReady, preloadFlag, silent));
    }

    /** The ad SDKs have started: every plugin loads its ads. */
    @SuppressLint("NamingConventionWarning")
    public static void regChImmu() {
        resetAds();
    }
}
