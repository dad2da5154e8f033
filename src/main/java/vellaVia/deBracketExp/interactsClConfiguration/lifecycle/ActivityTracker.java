/*
 * Watches activity lifecycle callbacks and keeps a weak reference to the most recently created
 * activity whose local class name is listed in trackedClassNames, plus a flag for whether that
 * activity has since been destroyed. postWhenReady checks the ready flag and, when it is set,
 * hands the banner and the finish choice to a FinishTask posted after a short delay. The
 * constructor registers a FlagListener on the shared MessageHub, and callers reach the tracker
 * through getInstance.
 */
package vellaVia.deBracketExp.interactsClConfiguration.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.audiIdeRepresent.MessageHub;

import app.resources.Strings;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import app.ads.banner.BannerAdBase;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Delay in milliseconds before the FinishTask runs, so it runs on a later pass of the message
     * loop and not inside the current call.
     */
    private static final long POST_DELAY_MS = 100;

    public static ActivityTracker getInstance() {
        return StateHolder.state;
    }


    private static final String TAG = "vellaVia.deBracketExp.interactsClConfiguration.fc9bgojx.bsi2yediv";

    private void log(String log) {
        Logger.error(TAG, log);
    }

    /**
     * Weak so the tracker does not keep a finished activity alive; get() may return null once the
     * activity is collected.
     */
    WeakReference<Activity> trackedActivity;

    boolean trackedActivityDestroyed = false;

    boolean ready = false;

    private String[] trackedClassNames = {};

    public void postWhenReady(BannerAdBase bannerAdBase, boolean finishActivity) {


        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -45, new byte[]{}) + trackedActivity + Strings.decodeSeedFirst((byte) -45, new byte[]{}, new byte[]{}) + ready);
        // Calls made before ready is true are dropped rather than queued.
        if (!ready) return;

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new FinishTask(this, bannerAdBase, finishActivity), POST_DELAY_MS);

    }

    ActivityTracker() {
        MessageHub.getInstance().addListener(new FlagListener(this));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -45) + activity.getLocalClassName());
        // Cleared on every creation, so creating any untracked activity also drops the reference
        // to a previously tracked one.
        trackedActivity = null;

        if (Arrays.asList(trackedClassNames).contains(activity.getLocalClassName())) {
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -45) + activity.getLocalClassName());
            trackedActivity = new WeakReference<>(activity);
            // Reset because a fresh instance of a tracked class has just been created.
            trackedActivityDestroyed = false;
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        if (Arrays.asList(trackedClassNames).contains(activity.getLocalClassName())) {

            Logger.error(TAG, activity.getLocalClassName() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -45, new byte[]{}));
            // Only the flag changes; the weak reference is left in place.
            trackedActivityDestroyed = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.error(TAG, activity.getLocalClassName() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -45, new byte[]{}));

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


}
