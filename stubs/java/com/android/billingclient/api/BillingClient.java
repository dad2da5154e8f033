// Stand-in for Google Play Billing's BillingClient (the library is an .aar, not served on Maven Central).
// It connects at once, lists every product it is asked for, and answers every launched purchase unpaid: the
// PurchasesUpdatedListener hears USER_CANCELED. Only test code sets testPurchasesPaid, which makes a launched purchase
// paid. Like Play, it keeps the paid purchases of the app install for every client, each with its product type:
// owned purchases and history are answered from that record by type, a consumed purchase leaves the owned ones, and a
// token it did not sell gets ITEM_NOT_OWNED. A new application (as each Robolectric test has) starts an empty record.
// Listeners are called back on the main thread, as the library does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** Set by tests only: a launched purchase comes back paid instead of cancelled. */
    public static boolean testPurchasesPaid = false;

    /** The paid purchases of the install, with their product types, and the tokens of those not consumed. */
    private static final Map<Purchase, String> sold = new LinkedHashMap<>();
    private static final Set<String> owned = new HashSet<>();
    private static Context install;
    private static int orders;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static synchronized Builder newBuilder(Context context) {
        if (install != context.getApplicationContext()) {
            install = context.getApplicationContext();
            sold.clear();
            owned.clear();
        }
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.skuType));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(ok(), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!testPurchasesPaid) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
            return ok();
        }
        try {
            String sku = params.skuDetails.getSku();
            orders++;
            JSONObject receipt = new JSONObject()
                    .put("orderId", "GPA.0000-" + orders)
                    .put("productId", sku)
                    .put("purchaseToken", "token-" + orders + "-" + sku)
                    .put("purchaseState", 0)
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(receipt.toString(), "signature-" + orders);
            synchronized (BillingClient.class) {
                sold.put(purchase, params.skuDetails.type);
                owned.add(purchase.getPurchaseToken());
            }
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return ok();
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Map.Entry<Purchase, String> sale : sold.entrySet()) {
                if (sale.getValue().equals(skuType) && owned.contains(sale.getKey().getPurchaseToken())) {
                    purchases.add(sale.getKey());
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            synchronized (BillingClient.class) {
                for (Map.Entry<Purchase, String> sale : sold.entrySet()) {
                    if (sale.getValue().equals(skuType)) {
                        records.add(new PurchaseHistoryRecord(sale.getKey().getOriginalJson(), sale.getKey().getSignature()));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(ok(), records));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result;
        synchronized (BillingClient.class) {
            result = owned.remove(params.purchaseToken) ? ok() : notOwned();
        }
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result;
        synchronized (BillingClient.class) {
            result = owned.contains(params.purchaseToken) ? ok() : notOwned();
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult notOwned() {
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }
}
