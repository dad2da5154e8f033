package platform.runtime.activity;

import android.app.Activity;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

/**
 * The current activity for the orientation helpers; {@code active} pauses the sensor-driven switching.
 */
public class ActivityTracker {
    public static boolean active;

    public static Activity getActivity() {
        return initializeFieldLink.getActivity();
    }
}
