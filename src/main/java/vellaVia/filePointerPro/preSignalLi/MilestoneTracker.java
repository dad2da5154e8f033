/*
 * Keeps a set of per-install usage counters (launches, sessions, clicks, refreshes, purchases and
 * two more) in fields mirrored to PrefsStore, and fires one-shot reward events when some of those
 * counts, or the number of days since first launch, hit set values. init loads every counter and
 * milestone flag from PrefsStore, sets initialized and runs checkAll once. onLaunch and onSession
 * then bump and save a counter and, only when initialized with a Context, run the milestone checks
 * and send threshold events through recordStat and signalStatementLiteral.dispatchEvent. init must
 * come before the on* calls, or counters restart from zero and that count replaces the saved
 * value.
 */
package vellaVia.filePointerPro.preSignalLi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.attribution.EventBus;

import app.resources.Strings;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reached through getInstance; the constructor is package-private, so code outside this package
 * cannot create its own tracker.
 */
public class MilestoneTracker {

    private static final String LOG_TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);

    // 呼吸灯状态
    public static final String DAILY_STATE_KEY = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);

    // ========== 核心启动记录键 ==========
    public static final String LAUNCH_COUNT_KEY = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{});
    public static final String SESSION_COUNT_KEY = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);
    public static final String CLICK_COUNT_KEY = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String REFRESH_COUNT_KEY = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{});
    public static final String RATE_COUNT_KEY = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String SHARE_COUNT_KEY = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{});
    public static final String PURCHASE_COUNT_KEY = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String PURCHASE_COUNT_SAVED_KEY = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String SESSION_MILESTONE_KEY = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String TASK_MILESTONE_KEY = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String NOTIFY_COUNT_KEY = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{});
    /**
     * Reward names are used as event names for reportEvent, recordStat and dispatchEvent.
     */
    public static final String DAY_ONE_REWARD = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String DAY_TWO_REWARD = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String DAY_SIX_REWARD = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);
    public static final String LAUNCH_REWARD_ONE = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);
    public static final String LAUNCH_REWARD_TWO = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);
    public static final String LAUNCH_REWARD_THREE = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{});
    public static final String LAUNCH_REWARD_FIVE = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String SESSION_REWARD_FIVE = Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{});
    public static final String SESSION_REWARD_SEVEN = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);
    public static final String SESSION_REWARD_TEN = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);
    /**
     * Messages sent once, the first time each milestone check passes.
     */
    public static final String SESSION_MILESTONE_MESSAGE = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{});
    public static final String TASK_MILESTONE_MESSAGE = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10);

    /**
     * Only tested for null here; a WeakReference does not stop the Context from being
     * garbage-collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set only by init; until then onLaunch and onSession count and save but send no reward
     * events.
     */
    private boolean initialized = false;

    private int launchCount =0;
    private int sessionCount =0;
    private int clickCount =0;
    private int refreshCount =0;
    private int rateCount =0;
    private int shareCount =0;
    private int purchaseCount =0;

    /**
     * Per instance and not persisted, so checkAll does its work at most once per tracker.
     */
    private boolean checksRun = false;  // 只执行一次
    /**
     * Loaded from PrefsStore in init, so once a milestone fires it stays off across restarts.
     */
    private boolean sessionMilestoneReached = false;
    private boolean taskMilestoneReached = false;


    /** 报告事件 */
    private void reportEvent(String event) {

        EventBus.notifyReportedEvent(event);
    }


    /** 记录一般统计 */
    private void recordStat(String stat) {
        EventBus.notifyStat( stat);
    }

    /** 基于首次启动时间的每日奖励 */
    private void checkDailyReward() {
        // Integer division floors, so 36 hours after first launch gives days = 1; a first-launch
        // time later than now gives a negative value that matches no branch.
        int state = PrefsStore.getInt(DAILY_STATE_KEY, 0);
        long firstLaunch = AppProfile.getFirstLaunchTime();
        long now = System.currentTimeMillis();
        long days = (now - firstLaunch) / DateUtils.DAY_IN_MILLIS;

        // Only the exact day counts, so a user who first returns on day 3 gets neither the day-one
        // nor the day-two reward. Each branch writes a state above its own threshold, so it fires
        // once: day 1 writes 2, and on day 2 the test 2 < 3 still passes.
        if (days == 1 && state < 2) {
            reportEvent(DAY_ONE_REWARD);
            signalStatementLiteral.dispatchEvent(DAY_ONE_REWARD, "");
            PrefsStore.putInt(DAILY_STATE_KEY, 2);
        } else if (days == 2 && state < 3) {
            reportEvent(DAY_TWO_REWARD);
            signalStatementLiteral.dispatchEvent(DAY_TWO_REWARD, "");
            PrefsStore.putInt(DAILY_STATE_KEY, 3);
        } else if (days == 6 && state < 7) {
            reportEvent(DAY_SIX_REWARD);
            signalStatementLiteral.dispatchEvent(DAY_SIX_REWARD, "");
            PrefsStore.putInt(DAILY_STATE_KEY, 7);
        }
    }

    public void checkAll() {
        // The flag is set before the checks run, so a second call does nothing even if a check
        // throws.
        if (!checksRun) {
            checksRun = true;
            // 1. 会话里程碑检查
            checkSessionMilestone();
            // 2. 任务完成数检查
            checkTaskMilestone();
            // 3. 每日奖励检查
            checkDailyReward();
        }
    }

    public void onLaunch() {
        // The count is saved before the initialized test, so launches still count when no reward
        // is sent.
        launchCount++;
        PrefsStore.putInt(LAUNCH_COUNT_KEY, launchCount);

        if (!initialized || contextRef == null) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }

        // Runs before the reward switch, so on the second launch the session milestone message
        // goes out before LAUNCH_REWARD_TWO.
        checkSessionMilestone();
        // Empty string marks "no reward"; counts other than 1, 2, 3 and 5 (for example 4) only log
        // and leave it empty, so the dispatch below is skipped.
        String event = "";

        if (launchCount == 1) {
            event = LAUNCH_REWARD_ONE;
        } else if (launchCount == 2) {
            event = LAUNCH_REWARD_TWO;
        } else if (launchCount == 3) {
            event = LAUNCH_REWARD_THREE;
        } else if (launchCount == 5) {
            event = LAUNCH_REWARD_FIVE;
        } else {
            // 记录未处理的计数
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}) + launchCount);
        }

        if (!TextUtils.isEmpty(event)) {
            recordStat(event);
            signalStatementLiteral.dispatchEvent(event, "");
        }

    }

    public void onSession() {
        // Saved and published to EventBus even when uninitialized; only the rewards below need
        // init.
        sessionCount++;
        PrefsStore.putInt(SESSION_COUNT_KEY, sessionCount);
        EventBus.notifySessionCount( sessionCount);

        if (!initialized || contextRef == null) {
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }

        // checkTaskMilestone needs sessionCount >= 5, so on the fifth session the task milestone
        // message fires, then SESSION_REWARD_FIVE.
        checkTaskMilestone();
        String event = "";

        if (sessionCount == 5) {
            event = SESSION_REWARD_FIVE;
        } else if (sessionCount == 7) {
            event = SESSION_REWARD_SEVEN;
        } else if (sessionCount == 10) {
            event = SESSION_REWARD_TEN;
        } else {
            // 记录未处理的计数
            Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}) + sessionCount);
        }

        if (!TextUtils.isEmpty(event)) {
            recordStat(event);
            signalStatementLiteral.dispatchEvent(event, "");
        }
    }

    public void onPurchase() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{}));
        // Counts the purchase and then calls onLaunch, so each purchase also raises launchCount
        // and can fire launch rewards.
        purchaseCount++;
        PrefsStore.putInt(PURCHASE_COUNT_KEY, purchaseCount);
        EventBus.notifyPurchaseCount(purchaseCount);

        onLaunch();
    }

    public void onClick() {
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10));
        // Saved and published without any milestone check or init test.
        clickCount++;
        PrefsStore.putInt(CLICK_COUNT_KEY, clickCount);
        Logger.error(LOG_TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10));

        EventBus.notifyClickCount(clickCount);
    }


    public void onSignIn() {
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
        // Increments shareCount under SHARE_COUNT_KEY and passes that value to
        // EventBus.notifyRate.
        shareCount++;
        PrefsStore.putInt(SHARE_COUNT_KEY, shareCount);
        EventBus.notifyRate( shareCount);

    }

    public void onStatusEvent(String statusEventName) {
        Logger.error(LOG_TAG,Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{}) + statusEventName);

        // A null or empty name is logged, then dropped without counting.
        if (TextUtils.isEmpty(statusEventName)) return;

        EventBus.notifyStatusEvent( statusEventName);

        // This count lives only in PrefsStore, not in a field: each call reads, adds one and
        // writes back.
        int currentCount = PrefsStore.getInt(NOTIFY_COUNT_KEY, 0) + 1;
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}) + currentCount);

        PrefsStore.putInt(NOTIFY_COUNT_KEY, currentCount);

        // Only the first three non-empty status events post a message; the fourth and later are
        // only counted.
        switch (currentCount) {
            case 1:
                EventBus.notifyMessage( Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
                break;
            case 2:
                EventBus.notifyMessage( Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
                break;
            case 3:
                EventBus.notifyMessage( Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10));
                break;
            default:
                break;
        }
    }

    public void onShare() {
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{}));
        // Increments rateCount under RATE_COUNT_KEY and passes it to EventBus.notifyLevel.
        rateCount++;
        Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{}) + rateCount);
        PrefsStore.putInt(RATE_COUNT_KEY, rateCount);
        EventBus.notifyLevel( rateCount);
    }

    public void onRefresh() {
        Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
        // Saved and published with no threshold check.
        refreshCount++;
        PrefsStore.putInt(REFRESH_COUNT_KEY, refreshCount);
        EventBus.notifyRefreshCount( refreshCount);
    }



    private String formatDate(long t){
        // Builds a new formatter each call using the device's default locale.
        return new SimpleDateFormat(Strings.decodeSeedFirst((byte) -10, new byte[]{}, new byte[]{}), Locale.getDefault())
                .format(new Date(t));
    }

    /** 会话里程碑检查 */
    private void checkSessionMilestone() {
        // Needs both AppProfile's launch count and this tracker's own launchCount to reach 2. With
        // AppProfile at 3 and launchCount at 1 nothing fires, and the check runs again on the next
        // onLaunch.
        int totalLaunches = AppProfile.getLaunchCount();
        if (sessionMilestoneReached || totalLaunches < 2) return;
        if (launchCount >= 2) {
            String msg = SESSION_MILESTONE_MESSAGE;
            recordStat( msg);
            signalStatementLiteral.dispatchEvent(msg, "");
            sessionMilestoneReached = true;
            PrefsStore.putBoolean(SESSION_MILESTONE_KEY, true);
            Logger.error(LOG_TAG, msg);
        }
    }

    /** 任务完成数检查 */
    private void checkTaskMilestone() {
        int totalLaunches = AppProfile.getLaunchCount();
        // Same gate as the session milestone, but on sessionCount >= 5; the flag is set in memory
        // and in PrefsStore so it fires once.
        if (taskMilestoneReached || totalLaunches < 2) return;
        if (sessionCount >= 5) {
            String msg = TASK_MILESTONE_MESSAGE;
            recordStat( msg);
            signalStatementLiteral.dispatchEvent(msg, "");
            taskMilestoneReached = true;
            PrefsStore.putBoolean(TASK_MILESTONE_KEY, true);
            Logger.error(LOG_TAG, msg);
        }
    }

    /** 单例实现 */
    public static MilestoneTracker getInstance() {
        return SharedInstanceHolder.instance;
    }

    /** 构造时用当前 Activity 初始化 */
    MilestoneTracker() {
        // With no current Activity the tracker stays uninitialized until init is called with a
        // Context.
        Activity activity = initializeFieldLink.getActivity();
        if (activity != null) {
            init(activity);
        } else {
            Logger.verbose(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
        }
    }

    public void init(Context context) {
        // A repeat call or a null context only logs, so counters are loaded once and a later call
        // cannot reset them.
        if (initialized || context == null) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }

        contextRef = new WeakReference<>(context);

        // 1. 恢复业务统计
        launchCount = PrefsStore.getInt(LAUNCH_COUNT_KEY,         0);
        sessionCount = PrefsStore.getInt(SESSION_COUNT_KEY,       0);
        clickCount = PrefsStore.getInt(CLICK_COUNT_KEY,           0);
        refreshCount = PrefsStore.getInt(REFRESH_COUNT_KEY,       0);
        rateCount = PrefsStore.getInt(RATE_COUNT_KEY,             0);
        shareCount = PrefsStore.getInt(SHARE_COUNT_KEY,           0);
        purchaseCount = PrefsStore.getInt(PURCHASE_COUNT_KEY, 0);
        sessionMilestoneReached = PrefsStore.getBoolean(SESSION_MILESTONE_KEY, false);
        taskMilestoneReached = PrefsStore.getBoolean(TASK_MILESTONE_KEY, false);

        // Set only after every counter and flag is loaded, so checkAll below works on the saved
        // values, not on zeros.
        initialized = true;

        // 2. 记录启动日志
        int totalLaunches = AppProfile.getLaunchCount();
        // Formats with a fixed Locale.CHINA: the external launch count, three counters, then the
        // two milestone flags.
        Logger.error(LOG_TAG, String.format(Locale.CHINA, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -10),
                totalLaunches, launchCount, sessionCount, sessionMilestoneReached, taskMilestoneReached));

        // 3. 单次执行的检查
        checkAll();
    }


}
