package app.sellaVel.softwarePale;

import android.app.Activity;
import android.content.Context;

/** Engine helper that is handed the activity once the engine helper starts. */
public class scheduleInfoConstant {
    static Context context;

    public static void initialize(Activity activity) {
        context = activity;
    }
}
