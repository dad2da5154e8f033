/*
 * Decides when the banners registered in MediationHub get prepared and shown for one hosted
 * activity, through a singleton that extends ActivityHook. attachTo stores the activity and, if
 * the two identifier checks pass, posts a sync task. init reads a delay from config, starts two
 * placement loops one second out and posts a disable task after that delay. prepare runs a chain
 * of gates before posting a selector task: an attached activity, a ready banner, foreground state,
 * an orientation-dependent limit and the disabled flag. The static fields delayMillis and disabled
 * are shared by every caller and task.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import vellaVia.deBracketExp.igadg9n3.config.PrefsStore;
import vellaVia.deBracketExp.common.util.DeviceSecurityUtils;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.constants.AdConfig;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

public class PrefetchManager
        extends ActivityHook {
    /**
     * Wait of one second that setDelay passes as the first delay for both placement loops.
     */
    private static final long ONE_SECOND_MILLIS;
    private static PrefetchManager instance;
    static {
        ONE_SECOND_MILLIS = 1000L;
    }

    public static final long MIN_DELAY_MILLIS = 100L;
    public static final long DEFAULT_DELAY_MILLIS = 4000L;
    static String TAG = Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {});

    /**
     * Only disable sets this, and nothing shown clears it; once true, prepare dispatches an event
     * instead of posting the selector.
     */
    private static boolean disabled = false;
    /**
     * Starts at 4000 ms. loadDelayFromConfig or setDelayMillis can replace it, and init uses it as
     * the wait before the disable task runs.
     */
    private static long delayMillis = DEFAULT_DELAY_MILLIS;

    /**
     * Set only by attachTo and may be null. prepare does nothing while it is null, and the config
     * reads and identifier checks use it as their context.
     */
    private Activity activity;
    private View contentView;

    private PrefetchManager() {
    }

    /**
     * Logs the banner's full path and dispatches an event. On success the banner gets postUpdate3;
     * on failure it is handed back to its own scheduleShow.
     */
    final void handleShowResult(BannerAdBase banner, boolean succeeded) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102) + banner.getFullPath());
        signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));

        if (succeeded) {
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
            banner.postUpdate3();
        } else {
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
            banner.scheduleShow();
        }
    }

    /**
     * True when the singleton's isRunning finds at least one registered banner in the state that
     * matches the current orientation-lock mode.
     */
    public static synchronized boolean isActive() {
        return PrefetchManager.getInstance().isRunning();
    }

    /**
     * Double-checked creation: the first caller builds the instance under the class lock, and
     * later calls return the same object.
     */
    public static PrefetchManager getInstance() {
        if (PrefetchManager.instance == null) {
            synchronized (PrefetchManager.class) {
                if (PrefetchManager.instance == null) {
                    PrefetchManager.instance = new PrefetchManager();
                }
            }
        }

        return PrefetchManager.instance;
    }

    /**
     * Static entry point for prepare on the singleton. It has no effect until attachTo has stored
     * a non-null activity.
     */
    public static void triggerCheck() {
        getInstance().prepare();
    }

    public static long getDelayMillis() {
        return delayMillis;
    }

    /**
     * An empty or missing setting leaves delayMillis unchanged. A value of "2500" sets it to 2500
     * ms. A value that does not parse, such as "abc", throws NumberFormatException, which is
     * caught and logged, so the previous delay stays.
     */
    private void loadDelayFromConfig() {
        String value = AdConfig.getSetting(Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}), activity);
        if (TextUtils.isEmpty(value)) {
            Logger.info(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return;
        }

        try {
            PrefetchManager.delayMillis = Long.parseLong(value);
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}) + PrefetchManager.delayMillis);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
    }

    /**
     * The delay must be loaded before getDelayMillis is read for the disable task; otherwise that
     * task waits the old value (4000 ms by default). setDelay(0) starts both loops with a zero
     * minimum delay.
     */
    final void init() {
        loadDelayFromConfig();
        setDelay(0L);
        logStarted();
        MediationHub.postTask(new PrefetchDisableTask(this), PrefetchManager.getDelayMillis());
    }

    private void logStarted() {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStopped() {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the activity's content view as a ViewGroup. It returns null, after logging, when the
     * activity is null, the view is missing, or the view is not a ViewGroup.
     */
    private ViewGroup findContentRoot(Activity activity) {
        if (activity == null) {
            Logger.debug(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return null;
        }

        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            Logger.debug(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return null;
        }

        if (!(view instanceof ViewGroup)) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}));
            return null;
        }

        return (ViewGroup) view;
    }

    @SuppressLint("NamingConventionWarning")
    public static void cancelAllTasks() {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));

        for (BannerAdBase banner : MediationHub.pluginMap.values()) {
            banner.destroy();
        }
    }

    /**
     * Replaces the shared delay; it only takes effect for a later init, since init reads it when
     * posting the disable task.
     */
    public static void setDelayMillis(long delayMillis) {
        PrefetchManager.delayMillis = delayMillis;
    }

    @SuppressLint("NamingConventionWarning")
    public static void logReset() {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
    }

    /**
     * Also sets BannerAdBase.debugEnabled, which makes scheduleDelayed and scheduleRepeat return
     * before posting any loop task.
     */
    final void disable() {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));

        BannerAdBase.debugEnabled = true;
        PrefetchManager.disabled = true;
    }

    /**
     * Each of the two values is read from PrefsStore first and falls back to AdConfig when the
     * stored string is empty. The result is true only when the first value equals one fixed string
     * and the second value differs from another.
     */
    private boolean checkAppIds(Activity activity) {
        String firstValue = PrefsStore.getString(Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}), "");
        String secondValue = PrefsStore.getString(Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}), "");
        if (TextUtils.isEmpty(firstValue)) {
            firstValue = AdConfig.getSetting(Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}), activity);
        }

        if (TextUtils.isEmpty(secondValue)) {
            secondValue = AdConfig.getSetting(Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}), activity);
        }

        Logger.error(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102) + firstValue + Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102) + secondValue);
        if (Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102)
                .equals(firstValue) && !Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102).equals(secondValue)) {
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return true;
        }

        return false;
    }

    /**
     * Posts a PlacementLoopTask after waitTime and passes minDelay along to it. Nothing is posted
     * when the identifier check fails or debugEnabled is set.
     */
    public void scheduleDelayed(long minDelay, long waitTime) {
        if (this.checkAppIds(this.activity) == false) {
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return;
        }

        if (BannerAdBase.debugEnabled) {
            Logger.verbose(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
            return;
        }

        MediationHub.postTask(new PlacementLoopTask(this, minDelay, waitTime), waitTime);
    }

    /**
     * Same gates as scheduleDelayed, but posts a PlacementLoadLoopTask after repeatTime.
     */
    public void scheduleRepeat(long minDelay, long repeatTime) {
        if (this.checkAppIds(this.activity) == false) {
            Logger.verbose(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
            return;
        }

        if (BannerAdBase.debugEnabled) {
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return;
        }

        MediationHub.postTask(new PlacementLoadLoopTask(this, minDelay, repeatTime), repeatTime);
    }

    /**
     * Returns false only when orientation is locked and the banner is not destroyed; in every
     * other case it returns true.
     */
    public boolean canShowFor(BannerAdBase banner) {
        if (OrientationManager.isOrientationLocked() && banner.isDestroyed() == false) {
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            return false;
        }

        return true;
    }

    @Override
    public void setDelay(long minDelay) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}));
        this.scheduleRepeat(minDelay, PrefetchManager.ONE_SECOND_MILLIS);
        this.scheduleDelayed(minDelay, PrefetchManager.ONE_SECOND_MILLIS);
    }

    @Override
    public void prepare() {
        if (this.activity == null) {
            return;
        }

        Logger.error(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
        if (PrefetchManager.isActive() == false) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}));
            return;
        }

        if (DeviceSecurityUtils.isAppInForeground(this.activity) == false) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}));
            return;
        }

        if (OrientationManager.isOrientationLocked()) {
            if (BannerAdBase.failureLimitReached()) {
                Logger.debug(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
                return;
            }
        } else {
            if (BannerAdBase.attemptLimitReached()) {
                Logger.debug(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
                return;
            }
        }

        // Checked last, so the event below is dispatched only when every earlier gate has passed.
        if (PrefetchManager.disabled) {
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));
            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}), "");
            return;
        }

        MediationHub.postTask(new SelectorRunnable(this));
    }

    @Override
    public boolean isRunning() {
        for (BannerAdBase banner : MediationHub.pluginMap.values()) {
            if (OrientationManager.isOrientationLocked()) {
                if (banner.getPrepared()) {
                    Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
                    return true;
                }
            } else {
                if (banner.isReady4()) {
                    Logger.error(TAG, Strings.decodeSeedFirst((byte) 102, new byte[] {}, new byte[] {}));
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void attachTo(Activity activity) {
        this.activity = activity;
        Logger.error(TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 102));

        if (activity == null) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}));
            return;
        }
        if (checkAppIds(activity) == false) {
            Logger.verbose(TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 102, new byte[] {}));
            return;
        }

        // The sync task is posted only for a non-null activity that passes the identifier check.
        MediationHub.postTask(new ClientSyncTask(this));
    }
}
