// Stand-in for Google Play Billing's PurchaseHistoryRecord: a purchase of the history, read from its JSON receipt.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /**
     * Reads only a single "productId"; the Play Billing class also reads a "productIds" array.
     */
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + originalJson;
    }
}
