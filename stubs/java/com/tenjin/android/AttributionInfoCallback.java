// Stand-in for Tenjin's com.tenjin.android.AttributionInfoCallback: receives the attribution parameters.
package com.tenjin.android;

import java.util.Map;

public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> attributionInfo);
}
