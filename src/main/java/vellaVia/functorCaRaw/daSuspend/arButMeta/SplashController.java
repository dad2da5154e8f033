/*
 * Posts splash-screen show and completion work to the UI thread of the activity held by
 * initializeFieldLink. Each method wraps its work in a task built with that activity and does
 * nothing when no activity is available.
 */
package vellaVia.functorCaRaw.daSuspend.arButMeta;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.loading.SplashView;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

public class SplashController {
    static SplashView splashView;
    private static final String TAG = "direCompatible";

    public static void completeSplash() {
        // The log entry is written before the activity check, so it appears even when no
        // completion task is posted.
        Logger.error(
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 113, new byte[]{}),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 113, new byte[]{})
        );
        Activity activity = initializeFieldLink.getActivity();
        // Without an activity there is no UI thread to post to, so the request is dropped.
        if (activity != null) {
            activity.runOnUiThread(new SplashCompleteTask(activity));
        }
    }

    public static void showSplash() {
        Activity activity = initializeFieldLink.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SplashShowTask(activity));
        }
    }
}
