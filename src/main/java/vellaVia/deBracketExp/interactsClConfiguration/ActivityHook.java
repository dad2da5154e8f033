package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

public abstract class ActivityHook {
    private static String className =
            "vellaVia.deBracketExp.interactsClConfiguration.s9fujkxidl";

    public abstract void onTrigger();
    public abstract boolean isReady();
    public abstract void onDelay(long millis);
    public abstract void onAttach(Activity activity);
}
