// Stand-in for Play services' ConnectionResult (play-services-base is an .aar): the result code the code compares.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
