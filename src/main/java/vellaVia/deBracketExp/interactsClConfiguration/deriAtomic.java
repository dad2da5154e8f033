/*
 * Static helpers that drive banner display through MediationHub's shared plugin map and task
 * queue. A refresh call and a timed action each set a public pending flag, and applyPendingActions
 * replays them later. collectionSyntBusiness first checks readiness with networkEn. It then posts
 * a task that tries the scoring probes, then picks the first eligible plugin by ranked order or by
 * map order, and shows it. Nothing in this class resets the two pending flags.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.annotation.SuppressLint;

import app.resources.Strings;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.MilestoneTracker;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

import app.ads.banner.BannerAdBase;
import app.ads.banner.AdItem;

/**
 * Every member shown is static, so all state is shared process-wide through static fields.
 */
public class deriAtomic extends TagHolder {

    /**
     * Tag for this class's logs, except the debug lines in qualifiedTe and applyPendingActions,
     * which pass their own tag. It is non-final and exposed through getLogTag.
     */
    private static String LOG_TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122);

    /**
     * Milliseconds before TeardownTask runs when qualifiedTe is called outside the test channel.
     */
    private static final int TIMEOUT_MS = 5000;
    /**
     * Milliseconds before ConfirmAndRunTask runs when qualifiedTe is called on the test channel.
     */
    private static final int DELAY_MS = 2000;


    /**
     * Read only in the posted task's final check; nothing in this class assigns it.
     */
    private static boolean canRetry = true;

    /**
     * clipboardClassModifier 已执行，applyPendingActions 时会再次执行
     */
    public static boolean refreshPending = false;

    /**
     * qualifiedTe 已调度延迟任务，applyPendingActions 时会再次执行
     */
    public static boolean qualifiedPending = false;


    public static void chLock(boolean delay) {

    }

    @SuppressLint("NamingConventionWarning")
    public static void clipboardClassModifier() {
        Logger.info(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122));
        // Set before posting, so applyPendingActions will call this method again. Each replay sets
        // it once more.
        refreshPending = true;
        MediationHub.post(new RefreshTask());
        // Starts the splash with true and 1000 only when no delay is already active, so repeated
        // calls don't restart it.
        if (!initializeFieldLink.isDelayActive()) {
            Logger.info(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122));
            initializeFieldLink.startSplash(true, 1000);
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void staImplementationSt() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void regChImmu() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void collectionSyntBusiness() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
        // Returns without posting only when all three fail: no plugin passes networkEn, no ad is
        // loaded, and cache fallback is off. Any one of them being true lets the attempt go ahead.
        if (!networkEn() && !AdDisplayManager.hasLoadedAd() && !NetworkMonitor.isCacheFallbackEnabled()) {
            Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
            return;
        }
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}));

        // Eligibility is checked again inside the posted task instead of reusing networkEn's
        // answer, because the task runs later on the hub's queue.
        MediationHub.post(new Runnable() {
            @Override
            public void run() {
                Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -6, new byte[]{}));
                // With cache fallback on, the probes get the first chance. A successful pick ends
                // the task, and a failed one falls through to the normal search.
                if (NetworkMonitor.isCacheFallbackEnabled()) {
                    if (runProbes()) {
                        return;
                    }
                }
                // Both ordered modes walk ranked items in order, and a plugin counts only if
                // hasFailed and isFailed are both true. For example, with ranked A then B both
                // eligible, A is shown and B is never checked.
                if (MediationHub.getAdMode() == AdMode.ORDERED
                        || MediationHub.getAdMode() == AdMode.ORDERED_PRIORITY) {
                    ArrayList<AdItem> rankedItems = MediationHub.getRankedItems();
                    for (int i = 0; i < rankedItems.size(); i++) {
                        AdItem item = rankedItems.get(i);
                        Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -6, new byte[]{}) + item.getName());
                        // Ranked names with no entry in pluginMap are skipped.
                        BannerAdBase plugin = MediationHub.pluginMap.get(item.getName());
                        if (plugin != null) {
                            if (plugin.hasFailed() && plugin.isFailed()) {
                                // Show sequence: post the task, zero revenue, emit an event with
                                // the plugin's path, notify the milestone tracker, count the item,
                                // tell the hub. The return stops after the first plugin shown.
                                plugin.postTask();
                                plugin.setRevenue(0.0);
                                signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -6), plugin.getFullPath());
                                MilestoneTracker.getInstance().onPurchase();

                                item.incrementTotal();
                                MediationHub.onItemShown();
                                return;
                            }
                        }
                    }
                } else {
                    // Other modes take the first plugin in pluginMap iteration order whose
                    // hasFailed is true. isFailed is not checked here, and no AdItem total is
                    // incremented.
                    for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
                        if (!plugin.hasFailed()) {
                            continue;
                        }
                        Logger.info(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -6) + plugin.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -6, new byte[]{}));
                        plugin.postTask();
                        plugin.setRevenue(0.0);
                        signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -6), plugin.getFullPath());
                        MilestoneTracker.getInstance().onPurchase();
                        MediationHub.onItemShown();
                        return;
                    }
                }

                // Reached only when nothing was shown; this branch only logs.
                if (!canRetry || !AdDisplayManager.hasLoadedAd()) {
                    Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -6, new byte[]{}));
                }
            }
        });
    }

    private static void idleHook() {

    }

    /**
     * Scans under the class lock and returns true on the first plugin that passes any of three
     * tests. Each test also needs isFailed or UNCONDITIONAL mode.
     */
    public static boolean networkEn() {
        synchronized (deriAtomic.class) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}) + MediationHub.pluginMap.size());
            for (BannerAdBase plugin : MediationHub.pluginMap.values()) {
                Logger.info(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122) + plugin.getFullPath() + Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}) + plugin.isFailed());
                // Test one needs only hasFailed. Tests two and three also need cache fallback on,
                // plus isFallbackEnabled or isExpired respectively. For example, a plugin with
                // hasFailed false, isExpired true and isFailed true passes only while cache
                // fallback is enabled.
                if (plugin.hasFailed() && (plugin.isFailed() || MediationHub.getAdMode() == AdMode.UNCONDITIONAL)) {
                    Logger.info(LOG_TAG, plugin.getFullPath() + Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
                    return true;
                }
                if ((NetworkMonitor.isCacheFallbackEnabled()) && plugin.isFallbackEnabled() && (plugin.isFailed() || MediationHub.getAdMode() == AdMode.UNCONDITIONAL)) {
                    Logger.info(LOG_TAG, plugin.getFullPath() + Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
                    return true;
                }
                if (NetworkMonitor.isCacheFallbackEnabled() && plugin.isExpired() && (plugin.isFailed() || MediationHub.getAdMode() == AdMode.UNCONDITIONAL)) {
                    Logger.info(LOG_TAG, plugin.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}));
                    return true;
                }
            }
            // No plugin passed; this includes an empty pluginMap.
            Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
            return false;
        }
    }

    private static boolean runProbes() {
        // Each entry pairs a per-plugin score with the action to run on the plugin
        // AdWaterfall.selectBest chooses. Its boolean result becomes this method's result.
        List<AdScoringEntry> methods = new ArrayList<>();

        AdScoringEntry posMethod = new AdScoringEntry();
        posMethod.label = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{});
        // Scores by LastClickTimeFunction; the action posts the task and zeroes revenue, as the
        // normal show path does.
        posMethod.score = new LastClickTimeFunction();
        posMethod.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase plugin) {
                Logger.info(LOG_TAG, plugin.getFullPath() + Strings.decodeSeedFirst((byte) -97, new byte[]{}, new byte[]{}));
                plugin.postTask();
                plugin.setRevenue(0.0);
            }
        };
        methods.add(posMethod);

        // Backoff
        AdScoringEntry backoffMethod = new AdScoringEntry();
        backoffMethod.label = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122);
        // Scores by current backoff; the action posts the hide task and sets the close delay to
        // zero.
        backoffMethod.score = new DefaultDoubleFunction() {
            @Override
            public Double apply(BannerAdBase plugin) {
                return plugin.getCurrentBackoff();
            }
        };
        backoffMethod.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase plugin) {
                Logger.info(LOG_TAG, plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -98));
                plugin.postHideTask();
                plugin.setCloseDelay(0.0);
            }
        };
        methods.add(backoffMethod);

        // Progress
        AdScoringEntry progMethod = new AdScoringEntry();
        progMethod.label = Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{});
        // Scores by progress ratio; the action schedules the task and sets the duration to zero.
        progMethod.score = new DefaultDoubleFunction() {
            @Override
            public Double apply(BannerAdBase plugin) {
                return plugin.getProgressRatio();
            }
        };
        progMethod.action = new ViewConsumer() {
            @Override
            public void accept(BannerAdBase plugin) {
                Logger.info(LOG_TAG, plugin.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -98));
                plugin.scheduleTask();
                plugin.setDurationSec(0.0);
            }
        };
        methods.add(progMethod);

        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}));

        // The array keeps the order the entries were added: last click, backoff, progress.
        boolean selected = AdWaterfall.selectBest(methods.toArray(new AdScoringEntry[0]), Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
        // Only the false branch logs; both branches return selected's value.
        if (!selected) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}));
            return false;
        }

        return true;
    }

    @SuppressLint("NamingConventionWarning")
    public static void qualifiedTe() {
        // Outside the test channel, the flag is set so applyPendingActions calls this again, and
        // TeardownTask runs after TIMEOUT_MS. On the test channel, ConfirmAndRunTask runs after
        // DELAY_MS and the flag is left as it was.
        if (!MediationHub.isTestChannel) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122));
            qualifiedPending = true;
            Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122));
            MediationHub.post(new TeardownTask(), TIMEOUT_MS);
        } else {
            MediationHub.post(new ConfirmAndRunTask(), DELAY_MS);
        }
    }

    /**
     * Emits one signal event with a null second argument, then two postEvent calls; only the
     * second carries info.
     */
    public static void logMessage(String info) {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -122));
        signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}), null);
        initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}));
        initializeFieldLink.postEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}), info);
    }

    /**
     * Replays flagged actions, refresh first, then qualifiedTe. clipboardClassModifier sets its
     * flag again, and qualifiedTe does too off the test channel. So once a flag is set, every
     * later call replays that action.
     */
    public static void applyPendingActions() {
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}), Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
        if (refreshPending) {
            clipboardClassModifier();
        }

        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -122, new byte[]{}), Strings.decodeSeedFirst((byte) -122, new byte[]{}, new byte[]{}));
        if (qualifiedPending) {
            qualifiedTe();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void bandwidthOpaqSuspend() {
    }

    /**
     * Returns LOG_TAG's current value, read at call time because the field is not final.
     */
    static String getLogTag() {
        return LOG_TAG;
    }
}
