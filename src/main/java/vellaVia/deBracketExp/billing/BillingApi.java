package vellaVia.deBracketExp.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;
import vellaVia.deBracketExp.igadg9n3.http.HttpUtil;
import vellaVia.deBracketExp.igadg9n3.http.ResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Play Billing wrapper: one BillingClient, the callbacks that hear its events, and the purchase state kept in
 * the app's preferences. Every listener in this package compares a callback's productId with the id it was handed,
 * so each callback gets this wrapper's id when it is registered.
 */
public class BillingApi {
    /** Preferences file holding the billing settings and the saved purchase state. */
    public static final String PREFS = "billing";
    /** Setting: root URL of the purchase-verification API (the Play Developer API). */
    public static final String KEY_VERIFY_URL = "verify_url";
    /** Setting: the service-account JSON whose token authorises the verification requests. */
    public static final String KEY_SERVICE_ACCOUNT = "service_account_json";

    private static final String TAG = "BillingApi";
    private static final String KEY_TRANSACTIONS = "transactions";
    private static final String KEY_PURCHASE_CACHE = "purchase_cache";
    private static final String KEY_PURCHASE = "purchase";
    private static final Gson gson = new Gson();

    static BillingClient billingClient;
    static final List<PurchaseCallback> callbacks = new CopyOnWriteArrayList<>();
    /** The in-app products and the subscriptions that the details queries ask for. */
    static List<String> primarySkus = new ArrayList<>();
    static List<String> secondarySkus = new ArrayList<>();
    static boolean verbose = true;
    static boolean autoAcknowledge = true;
    static boolean skipPurchases = false;
    private static SharedPreferences storage;

    private final String productId;

    public BillingApi(Activity activity, PurchaseCallback callback, List<String> inAppSkus, List<String> subscriptionSkus) {
        // one client at a time: the one of an earlier wrapper ends with its callbacks
        if (billingClient != null) {
            billingClient.endConnection();
        }
        release();
        primarySkus = inAppSkus;
        secondarySkus = subscriptionSkus;
        storage = getStorage(activity);
        productId = resolveProductId(activity);
        callback.productId = productId;
        callbacks.add(callback);
        PurchaseUpdateListener updateListener = new PurchaseUpdateListener(this);
        updateListener.skuType = productId;
        billingClient = BillingClient.newBuilder(activity).setListener(updateListener).enablePendingPurchases().build();
        billingClient.startConnection(new ConnectionListener(this, productId));
    }

    public static void showMessage(String message) {
        Logger.debug(TAG, message);
    }

    public static String getSetting(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public SharedPreferences getStorage(Activity activity) {
        return activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    String resolveProductId(Activity activity) {
        return activity.getPackageName();
    }

    public String getSkuName(String sku) {
        return secondarySkus.contains(sku) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }

    // ---- product details

    void querySkuDetails(String id) {
        new SkuQueryTask(this, id, BillingClient.SkuType.INAPP).run();
        new SkuQueryTask(this, id, BillingClient.SkuType.SUBS).run();
    }

    /** Details of the in-app products, to the given callback. */
    public void queryProducts(Activity activity, PurchaseCallback callback) {
        callback.productId = productId;
        activity.runOnUiThread(new InAppSkuQueryTask(this, callback, BillingClient.SkuType.INAPP));
    }

    /** Details of the subscriptions, to the given callback. */
    public void querySubscriptions(Activity activity, PurchaseCallback callback) {
        callback.productId = productId;
        activity.runOnUiThread(new InAppSkuQueryTask(this, callback, BillingClient.SkuType.SUBS));
    }

    public void queryProductDetails(Activity activity, String skuType, String sku, SkuDetailsResponseListener listener) {
        new SingleSkuQueryTask(this, sku, skuType, listener).run();
    }

    // ---- buying

    public void launchItemPurchase(Activity activity, String sku) {
        new SingleSkuQueryTask(this, sku, BillingClient.SkuType.INAPP, new PurchaseFlowListener(this, activity)).run();
    }

    public void launchNewPurchase(Activity activity, String sku) {
        new SingleSkuQueryTask(this, sku, BillingClient.SkuType.SUBS, new PurchaseFlowListener(this, activity)).run();
    }

    public void launchReplacePurchase(Activity activity, Purchase oldPurchase, String sku) {
        new SingleSkuQueryTask(this, sku, BillingClient.SkuType.SUBS, new BillingFlowLauncher(this, oldPurchase, activity)).run();
    }

    /** Consumes an in-app purchase. */
    public void debugEnabled(Activity activity, Purchase purchase) {
        consumePurchase(productId, purchase);
    }

    /** Acknowledges a purchase. */
    public void purchasedProducts(Activity activity, Purchase purchase) {
        acknowledgePurchase(productId, purchase);
    }

    void consumePurchase(String id, Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, new ConsumeListener(this, id, purchase));
    }

    void acknowledgePurchase(String id, Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, new AcknowledgeListener(this, id, purchase));
    }

    // ---- owned purchases and history

    /** Owned purchases of both types, handed to the listener together. */
    public boolean queryPurchases(Activity activity, PurchasesResponseListener listener) {
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inAppResult, inApp) ->
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, subs) -> {
                    List<Purchase> all = new ArrayList<>(inApp);
                    all.addAll(subs);
                    listener.onQueryPurchasesResponse(result, all);
                }));
        return true;
    }

    void queryPurchases(String id, PurchasesResponseListener listener) {
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, listener);
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener);
        }
    }

    /** Owned subscriptions. */
    public boolean checkPending(Activity activity, PurchasesResponseListener listener) {
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener);
        return true;
    }

    public boolean queryPurchaseHistory(Activity activity, PurchaseHistoryResponseListener listener) {
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, listener);
        return true;
    }

    void restorePurchases(String id) {
        if (billingClient != null) {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryListener(this, id));
        }
    }

    /** Hands each purchase that a callback takes for new to that callback. */
    void processPurchases(String id, String skuType, List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            for (PurchaseCallback callback : callbacks) {
                if (callback.isNewPurchase(skuType, purchase, callback.productId.equals(id))) {
                    callback.onPurchased(purchase);
                }
            }
        }
    }

    /** One owned purchase, handed on when it carries the developer payload it was bought with. */
    void processPurchase(Activity activity, Purchase purchase, String developerPayload) {
        if (developerPayload != null && !developerPayload.equals(purchase.getDeveloperPayload())) {
            return;
        }
        List<Purchase> one = new ArrayList<>();
        one.add(purchase);
        String skuType = purchase.getProducts().isEmpty() ? "" : getSkuName(purchase.getProducts().get(0));
        processPurchases(resolveProductId(activity), skuType, one);
    }

    // ---- verification

    /** Fetches an access token for the service-account JSON off the UI thread. */
    public void requestPayload(String credentialsJson, TokenCallback callback) {
        new Thread(new TokenRefreshTask(this, credentialsJson, callback)).start();
    }

    /** Asks the verification API (root URL from the {@link #KEY_VERIFY_URL} setting) for a subscription's state. */
    public static void verifyPurchase(Activity activity, String sku, String purchaseToken, String accessToken,
                                      ResultListener listener) throws IOException {
        String root = getSetting(activity, KEY_VERIFY_URL);
        if (StringUtils.isBlank(root)) {
            throw new IOException("no " + KEY_VERIFY_URL + " setting");
        }
        String url = root + "/androidpublisher/v3/applications/" + activity.getPackageName()
                + "/purchases/subscriptions/" + sku + "/tokens/" + purchaseToken + "?access_token=" + accessToken;
        HttpUtil.getAsync(url, listener);
    }

    /** Copies the keys of the response into the purchase JSON. */
    public static JSONObject mergeJson(JSONObject purchase, JSONObject response) throws JSONException {
        for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
            String key = keys.next();
            purchase.put(key, response.get(key));
        }
        return purchase;
    }

    // ---- saved state

    public static void saveList(String key, List<String> skus) {
        storage.edit().putString(key, gson.toJson(skus)).apply();
    }

    public void savePurchases(SharedPreferences prefs, String key, List<Purchase> purchases) {
        List<String> receipts = new ArrayList<>();
        for (Purchase purchase : purchases) {
            receipts.add(purchase.getOriginalJson());
        }
        prefs.edit().putString(key, gson.toJson(receipts)).apply();
    }

    /** Purchase token -> state of the purchases seen pending. */
    public static Map<String, String> loadTransactions() {
        return loadMap(KEY_TRANSACTIONS);
    }

    public static void saveTransactions(Map<String, String> transactions) {
        storage.edit().putString(KEY_TRANSACTIONS, gson.toJson(transactions)).apply();
    }

    /** Product id -> receipt of the in-app purchases not yet consumed. */
    public static Map<String, String> loadSavedPurchases() {
        return loadMap(KEY_PURCHASE_CACHE);
    }

    public static void savePurchases(Map<String, String> receipts) {
        storage.edit().putString(KEY_PURCHASE_CACHE, gson.toJson(receipts)).apply();
    }

    /** The verified subscription purchase JSON, "" when none. */
    public static String loadSavedPurchase() {
        return storage == null ? "" : storage.getString(KEY_PURCHASE, "");
    }

    public static void saveState(String purchaseJson) {
        storage.edit().putString(KEY_PURCHASE, purchaseJson).apply();
    }

    private static Map<String, String> loadMap(String key) {
        Map<String, String> map = storage == null ? null
                : gson.fromJson(storage.getString(key, "{}"), new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<>() : map;
    }

    // ---- teardown

    public void endConnection(Activity activity) {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    public static void release() {
        billingClient = null;
        callbacks.clear();
    }
}
