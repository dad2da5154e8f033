/*
 * Runnable that drives one display cycle for the banner ads in MediationHub.pluginMap. It first
 * resets ads whose display count has reached their stage. Unless verbose or quiet is set, it then
 * stops if the cooldown check for the current mode fails. If the network monitor is disabled or
 * paused, batch mode is on, or AdDisplayManager.buildAndRun fails, it picks one ad, taken either
 * from the map or in AdItem list order for the two ordered states, acts on it, updates hub state
 * and returns. When no ad matches, it may reset the timer, then dispatch an event and run EventBus
 * actions.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;
import vellaVia.functorCaRaw.daSuspend.attribution.EventBus;

import app.resources.Strings;

import java.util.ArrayList;

import app.ads.banner.AdItem;
import app.ads.banner.BannerAdBase;

/**
 * 状态转换运行类，实现Runnable接口
 * 根据当前状态从广告表或广告项列表中选出一个广告并处理
 */
class StateTransitionRunner implements Runnable {
    /**
     * The three flags are fixed at construction. verbose skips the cooldown gate, skips the
     * closing event and EventBus run, and adds a logMessage call. quiet only skips the cooldown
     * gate. batchMode picks expired ads with postLoadTask and recordCheckTime instead of loaded
     * ads with scheduleRetry2 and recordShowTime, and it always forces the fallback path.
     */
    final boolean verbose, quiet, batchMode;

    StateTransitionRunner(boolean verbose, boolean quiet, boolean batchMode) {
        this.verbose = verbose;
        this.quiet = quiet;
        this.batchMode = batchMode;
    }

    @Override
    public void run() {
        // 遍历广告表，处理显示计数已达到阶段值的广告
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            // 检查广告的显示计数是否达到阶段值
            if (ad.getDisplayCount() >= ad.getStage()) {
                // An ad with stage 3 and a display count of 3 or more is logged, set back to 0 and
                // notified through onLimitReached; this runs for every ad before any gate, so it
                // happens even when the cycle later returns early.
                Logger.debug(Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 96),
                        ad.getFullPath() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 96));
                ad.setDisplayCount(0); // 重置显示计数
                ad.onLimitReached();
            }
        }

        // This flag is cleared on every run, before the cooldown gate.
        BannerAdBase.debugMode = false; // 关闭调试模式

        // 既非详细模式也非静默模式时，先检查加载状态
        if (!verbose && !quiet) {
            // Batch mode gates on checkHardwareCooldown and single mode on checkInlineCooldown; a
            // false result ends the run before any event is dispatched.
            if (batchMode) {
                if (!AdDisplayManager.checkHardwareCooldown()) return; // 批量模式加载状态检查
            } else {
                if (!AdDisplayManager.checkInlineCooldown()) return; // 单模式加载状态检查
            }
        }

        // This event is dispatched with a null payload once the gate has been passed or skipped.
        signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{},
                (byte) 96), null);

        // By Java precedence this reads as (neither primary nor secondary enabled) OR paused OR
        // batchMode OR not buildAndRun(verbose). Because of short-circuiting, buildAndRun is
        // called only when all earlier terms are false, and when it returns true the run ends
        // without the fallback.
        if (!NetworkMonitor.isPrimaryEnabled() && !NetworkMonitor.isSecondaryEnabled() || NetworkMonitor.isPaused() || batchMode
                || !AdDisplayManager.buildAndRun(verbose)) {
            // Any state other than the two ordered modes scans the map in its own iteration order
            // and acts on the first ad that matches.
            if (MediationHub.getAdState() != AdMode.ORDERED_LIST && MediationHub.getAdState() != AdMode.ORDERED_QUEUE) {
                // 遍历广告表，处理第一个符合条件的广告
                for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                    // isPaused is checked for each ad; when it is paused, the very first ad is
                    // closed whatever its state, and the run returns.
                    if (!NetworkMonitor.isPaused()) {
                        if (batchMode) {
                            // Batch mode takes the first expired ad: postLoadTask, a state update,
                            // an event carrying the ad path, and the check time recorded unless
                            // keepPending is set.
                            if (ad.isExpired()) {
                                Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                        new byte[]{}) + ad.getFullPath());
                                ad.postLoadTask(); // 执行后加载任务
                                MediationHub.updateState();
                                signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                        new byte[]{}), ad.getFullPath());
                                if (!AdDisplayManager.keepPending) {
                                    BannerAdBase.recordCheckTime(); // 记录检查时间
                                }
                                return;
                            }
                        } else {
                            // Single mode takes the first loaded ad, schedules a retry, sets
                            // progress back to 0.0 and records the show time unless keepPending is
                            // set.
                            if (ad.isLoaded()) {
                                Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                        new byte[]{}) + ad.getFullPath());
                                signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                        new byte[]{}), ad.getFullPath());
                                ad.scheduleRetry2(); // 调度重试
                                ad.setProgress(0.0);
                                MediationHub.updateState();
                                if (!AdDisplayManager.keepPending) {
                                    BannerAdBase.recordShowTime();
                                }
                                if (verbose) {
                                    deriAtomic.logMessage(ad.getFullPath()); // 记录详细日志
                                }
                                return;
                            }
                        }
                    } else {
                        Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                new byte[]{}) + ad.getFullPath());
                        ad.onAdClosed(); // 处理广告关闭
                        MediationHub.updateState();
                        return;
                    }
                }
                // This point is reached only when no ad matched, including when the map is empty;
                // the timer reset to 0 depends on shouldResetTimer.
                if (NetworkMonitor.shouldResetTimer()) BannerAdBase.resetTimer(0);
                Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                        new byte[]{}));
                // Verbose mode stops here, so the closing event and EventBus.runActions run only
                // in non-verbose mode.
                if (verbose) return;
                signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 96,
                        new byte[]{},
                        new byte[]{}), null);
                EventBus.runActions(); // 执行事件总线任务
            } else {
                // 按广告项列表的顺序处理
                Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithSeed(new byte[]{},
                        new byte[]{}, (byte) 96));
                // Ordered modes walk the AdItem list by index and look up each name in pluginMap;
                // a name with no plugin gives null and is passed over in every branch.
                ArrayList<AdItem> list = MediationHub.getAdItems(); // 获取所有广告项
                for (int i = 0; i < list.size(); i++) {
                    AdItem item = list.get(i);
                    Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithSeed(new byte[]{},
                            new byte[]{}, (byte) 96) + item.getName());
                    // An exception for one item is logged at debug level, and the scan moves on to
                    // the next item.
                    try {
                        BannerAdBase ad = MediationHub.pluginMap.get(item.getName());
                        if (!NetworkMonitor.isPaused()) {
                            if (batchMode) {
                                // Unlike the map scan, ordered modes also require isFailed, and a
                                // match calls incrementTotal on the item before the state update.
                                if (ad != null && ad.isExpired() && ad.isFailed()) {
                                    Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithSeed(new byte[]{},
                                            new byte[]{}, (byte) 96)
                                            + item.getName() + Strings.decodeWithSeed(new byte[]{},
                                            new byte[]{}, (byte) 96)
                                            + ad.isFailed());
                                    signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                            new byte[]{}), ad.getFullPath());
                                    Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                            new byte[]{}) + item.getName()
                                            + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 96)
                                            + ad.isFailed());
                                    ad.postLoadTask(); // 执行后加载任务
                                    item.incrementTotal(); // 标记该广告项已处理
                                    MediationHub.updateState();
                                    if (!AdDisplayManager.keepPending) BannerAdBase.recordCheckTime();
                                    return;
                                }
                            } else {
                                // Single ordered mode takes the first item whose ad is both loaded
                                // and failed.
                                if (ad != null && ad.isLoaded() && ad.isFailed()) {
                                    signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                                            new byte[]{}), ad.getFullPath());
                                    ad.scheduleRetry2(); // 调度重试
                                    ad.setProgress(0.0);
                                    item.incrementTotal(); // 标记该广告项已处理
                                    MediationHub.updateState();
                                    if (!AdDisplayManager.keepPending) {
                                        BannerAdBase.recordShowTime();
                                    }
                                    if (verbose) {
                                        deriAtomic.logMessage(item.getName()); // 记录详细日志
                                    }
                                    return;
                                }
                            }
                        } else if (ad != null && ad.isFailed()) {
                            // When paused, only a failed ad is closed here, whereas the map scan
                            // closes the first ad without any condition.
                            ad.onAdClosed(); // 处理广告关闭
                            item.incrementTotal(); // 标记该广告项已处理
                            MediationHub.updateState();
                            return;
                        }
                    } catch (Exception e) {
                        Logger.debug(AdDisplayManager.getLogTag(), e.getMessage()); // 异常处理
                    }
                }
                // As in the map branch, the timer reset depends on shouldResetTimer, and it runs
                // even when the list is empty.
                if (NetworkMonitor.shouldResetTimer()) BannerAdBase.resetTimer(0);
                // 如果广告项列表为空，退出
                if (list.size() == 0) {
                    // An empty list returns before the error log, the event and the EventBus run;
                    // an empty map in the other branch does not.
                    return;
                }
                Logger.error(AdDisplayManager.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 96,
                        new byte[]{}));
                if (verbose) return;
                signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 96,
                        new byte[]{},
                        new byte[]{}), null);
                EventBus.runActions(); // 执行事件总线任务
            }
        }
    }
}
