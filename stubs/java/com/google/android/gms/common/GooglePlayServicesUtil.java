// Stand-in for Play services' GooglePlayServicesUtil (play-services-base is an .aar): the availability check,
// which always finds Play services available.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
