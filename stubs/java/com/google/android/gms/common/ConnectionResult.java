// Stand-in for Play services' ConnectionResult (play-services-base is an .aar): the result codes the code compares.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
