/*
 * Lifecycle hooks for create, pause and resume that accept their arguments and return at once
 * without doing anything.
 */
package vellaVia.functorCaRaw.daSuspend.hooks;

import android.app.Activity;
import android.os.Bundle;

public class ActivityHooks {
    private static final String TAG = "";

    public ActivityHooks() {
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onPause(Activity activity) {
		
        return;
    }

    public static void onResume(Activity activity) {
        return;
    }
}
