package app.sellaVel.softwarePale;

import android.app.Activity;
import android.content.Context;

/** The engine's canvas helper; keeps the context it draws with. */
public class parallelStl {
    static Context context;

    public static void init(Activity activity) {
        context = activity;
    }
}
