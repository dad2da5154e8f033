// Stand-in for GameAnalytics' com.gameanalytics.sdk.GameAnalytics: no network; each call is written
// to the log (tag "GameAnalytics").
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void configureBuild(String build) {
        Log.i(TAG, "configureBuild " + build);
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        Log.i(TAG, "initialize " + gameKey);
    }

    public static void addDesignEvent(String eventId) {
        Log.i(TAG, "addDesignEvent " + eventId);
    }

    public static void addDesignEvent(String eventId, double value) {
        Log.i(TAG, "addDesignEvent " + eventId + " " + value);
    }
}
