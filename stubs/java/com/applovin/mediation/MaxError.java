// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError: an error code.
package com.applovin.mediation;

public class MaxError {
    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
