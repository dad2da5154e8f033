// Stand-in for Tenjin's com.tenjin.android.TenjinSDK: no network; each call is written to the log
// (tag "TenjinSDK") and the attribution request calls its callback back with no parameters.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private static TenjinSDK instance;

    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;

    public enum AppStoreType {
        googleplay
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void connect() {
        Log.i(TAG, "connect");
    }

    public void appendAppSubversion(int subversion) {
        Log.i(TAG, "appendAppSubversion " + subversion);
    }

    public void setAppStore(AppStoreType type) {
        Log.i(TAG, "setAppStore " + type);
    }

    public void setCustomerUserId(String userId) {
        customerUserId = userId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return installationId;
    }

    public void eventWithName(String name) {
        Log.i(TAG, "eventWithName " + name);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        Log.i(TAG, "transaction " + productName + " " + currencyCode + " " + quantity + " " + unitPrice);
    }

    public void eventAdImpressionAppLovin(Object ad) {
        Log.i(TAG, "eventAdImpressionAppLovin " + ad);
    }

    public void eventAdImpressionTopOn(Object ad) {
        Log.i(TAG, "eventAdImpressionTopOn " + ad);
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        if (callback != null) {
            callback.onSuccess(new HashMap<String, String>());
        }
    }
}
