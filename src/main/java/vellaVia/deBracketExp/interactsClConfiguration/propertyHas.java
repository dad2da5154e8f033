/*
 * Static controller for a banner overlay on the current activity, built on ThrottleBase timing.
 * Most public methods only post a task to MediationHub, so init, hold, visibility, margins,
 * attaching and stopping take place later inside those tasks. BannerAttachTask reads the fields
 * alignTop, viewAdded and overlayParams. schedule queues one delayed task on a main-looper handler
 * for when the throttle interval ends, and cancel undoes it. refresh re-applies the overlay and
 * the load-all request according to overlayEnabled and qualifiedPending.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

public class propertyHas extends ThrottleBase {
    static final String LOG_PREFIX;
    private static final long CHECK_DELAY_MS = 1000L;
    private static Handler handler;
    private static Runnable pendingTask;
    private static boolean scheduled;
    static boolean pending;
    static RelativeLayout.LayoutParams overlayParams;
    static String logTag;
    static boolean viewAdded;
    static boolean alignTop;
    public static boolean overlayEnabled;
    public static boolean qualifiedPending;

    static {
        LOG_PREFIX = Strings.decodeSeedFirst((byte)0x8C, new byte[]{}, new byte[]{});
        logTag = Strings.decodeSeedFirst((byte)0x8C, new byte[]{}, new byte[]{});
        overlayEnabled = false;
        qualifiedPending = false;
        alignTop = true;
        scheduled = false;
        // The handler is bound to the main looper, so pendingTask runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        pending = false;
        pendingTask = new ResetFlagTask();
    }

    // Posts the pending task once the remaining throttle interval has passed.
    public static void schedule() {
        if (!scheduled) {
            // assDot clears scheduled but not pending, so after it schedule returns here without
            // posting until cancel clears pending.
            if (pending) {
                Logger.verbose(logTag, Strings.decodeSeedFirst((byte)0x8C,
                        new byte[]{}, new byte[]{}));
                return;
            }
            pending = true;
            long remaining = ThrottleBase.remainingMillis();
            // The extra 10 ms places the post just past the interval end, beyond canProceed's
            // strict comparison; a negative remaining time makes the handler run the task without
            // waiting.
            handler.postDelayed(pendingTask, remaining + 10L);
            scheduled = true;
        }
    }

    /**
     * Clearing both flags and removing the callback lets the next schedule call post a fresh
     * delayed task.
     */
    public static void cancel() {
        pending = false;
        handler.removeCallbacks(pendingTask);
        scheduled = false;
    }

    public static void hideOverlay() {
        postVisibility(false);
    }

    public static void postEmpty() {
        MediationHub.post(new Runnable() {
            @Override
            public void run() {}
        });
    }

    public static void postHold(boolean hold) {
        MediationHub.post(new OverlayHoldTask(hold));
    }

    public static void initOverlay() {
        Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)0x8C,
                new byte[]{}));
        MediationHub.post(new OverlayInitTask());
        releaseHold();
    }

    public static void postVisibility(boolean show) {
        MediationHub.post(new StateCheckTask(show));
    }

    public static void postMargins(int left, int top, boolean alignTop) {
        MediationHub.post(new OverlayAlignTask(left, top, alignTop));
    }

    public static void releaseHold() {
        postHold(false);
    }

    public static void enableQualified() {
        qualifiedPending = true;
        // qualifiedPending is never cleared here, so each refresh call posts another load-all
        // request with a 1000 ms delay.
        MediationHub.post(new RequestLoadAllTask(), 1000L);
    }

    public static void postStop() {
        MediationHub.post(new StopTask());
    }

    public static void postNoOp() {
        MediationHub.post(new NoOpRunnable());
    }

    public static void refresh() {
        if (overlayEnabled) {
            initOverlay();
        }
        // releaseHold is called whether or not the overlay is enabled, and a second time when
        // initOverlay runs.
        releaseHold();
        if (qualifiedPending) {
            enableQualified();
        }
    }

    public static void attachAd(BannerAdBase ad) {
        Logger.info(logTag, ad.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{},
                (byte)0x8C, new byte[]{}));
        MediationHub.post(new BannerAttachTask(ad));
    }

    /** The throttle interval has passed (or a banner loaded): show the overlay's banner again. */
    public static void assDot() {
        // Clearing scheduled lets schedule run again, subject to the pending check.
        scheduled = false;
        postVisibility(true);
    }

    /** The plugins were loaded anew: those the overlay already shows join it again. */
    public static void protocolOpt() {
        // Attaches every plugin in pluginMap, but joinOverlay does nothing for any of them while
        // overlayEnabled is false.
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            joinOverlay(ad);
        }
    }

    /** A plugin just activated joins the banner overlay when the overlay is on. */
    public static void joinOverlay(BannerAdBase ad) {
        if (overlayEnabled) {
            attachAd(ad);
        }
    }

    public static void regChImmu() {

    }
}
