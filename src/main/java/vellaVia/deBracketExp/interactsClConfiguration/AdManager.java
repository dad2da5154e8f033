package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;

import app.ads.banner.BannerAdBase;

/**
 * The app-open ad: shown when the player returns to the app (Reporter.launch), at most once per
 * interval, with the capped loops (CappedPlacementLoopTask, CappedLoadLoopTask) keeping an ad loaded meanwhile.
 */
public class AdManager extends ActivityHook {
    static final String TAG = "AdManager";
    /** Least time between two app-open shows. */
    public static long intervalMillis = 30000L;
    static int startCount;
    static int triggerCount;
    private static AdManager instance;
    private static long lastStartTime;
    private Activity activity;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** The plugins are set up to show app-open ads. */
    public static boolean isSetUp() {
        return MediationHub.isInitialized() && !MediationHub.pluginMap.isEmpty();
    }

    public static boolean isIntervalElapsed() {
        return lastStartTime == 0L || System.currentTimeMillis() - lastStartTime >= intervalMillis;
    }

    public static boolean isAdAvailable() {
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            if (ad.isReady4()) {
                return true;
            }
        }
        return false;
    }

    /** Shows the first loaded ad as the app-open ad, then looks after the others. */
    public static void start() {
        lastStartTime = System.currentTimeMillis();
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            if (ad.isReady4()) {
                Logger.error(TAG, ad.getFullPath());
                ad.placeView(null, null, -1001, 4);
                ad.showInActivity(MediationHub.currentActivity);
                break;
            }
        }
        MediationHub.post(new StatusLogTask(getInstance()));
    }

    void postDelayedShow(long minDelay, long waitTime) {
        MediationHub.postTask(new CappedPlacementLoopTask(this, minDelay, waitTime), waitTime);
    }

    void postDelayedLoad(long minDelay, long repeatTime) {
        MediationHub.postTask(new CappedLoadLoopTask(this, minDelay, repeatTime), repeatTime);
    }

    @Override
    public void prepare() {
        if (activity != null && isIntervalElapsed() && isAdAvailable() && !BannerAdBase.isBlocked()) {
            start();
        }
    }

    @Override
    public boolean isRunning() {
        return isAdAvailable();
    }

    @Override
    public void setDelay(long minDelay) {
        postDelayedLoad(minDelay, 1000L);
        postDelayedShow(minDelay, 1000L);
    }

    @Override
    public void attachTo(Activity activity) {
        this.activity = activity;
        startCount = 0;
        triggerCount = 0;
        setDelay(0L);
    }
}
