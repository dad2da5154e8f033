/*
 * Abstract contract for an object that is prepared, reports whether it is running, takes a delay
 * in milliseconds and attaches to an Activity.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

public abstract class ActivityHook {
    private static String className =
            "vellaVia.deBracketExp.interactsClConfiguration.s9fujkxidl";

    public abstract void prepare();
    public abstract boolean isRunning();
    public abstract void setDelay(long millis);
    public abstract void attachTo(Activity activity);
}
