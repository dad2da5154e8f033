// Stand-in for Play services' GooglePlayServicesUtil (play-services-base is an .aar): the availability check.
// Play services count as available unless a test says otherwise.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    /** Set by tests only: the availability check reports Play services missing. */
    public static boolean testServicesMissing = false;

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return testServicesMissing ? ConnectionResult.SERVICE_MISSING : ConnectionResult.SUCCESS;
    }
}
