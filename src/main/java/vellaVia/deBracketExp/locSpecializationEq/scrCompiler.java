/*
 * Bridges a game-side caller and a billing helper through static entry points and native
 * callbacks. Each public entry point checks the host activity and the Play-services flag, then
 * queues a Runnable on the UI thread, and results or errors go back through small tasks posted
 * with runOnGameThread. Static lists and flags are shared across these calls and track queries and
 * restored products. checkPlayServices has to succeed before the entry points do any work, and
 * suNest is where this class sets the host activity. Until both have happened, the entry points
 * only log or return early.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import app.sellaVel.softwarePale.recoCleanup;
import app.sellaVel.softwarePale.slAssociative;

import app.resources.Strings;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.cache.Cipher2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NamingConventionWarning")
public class scrCompiler {
    private static final boolean logEnabled = true;
    private static final String logTag = scrCompiler.class.getSimpleName();

    /**
     * suNest assigns this from recoCleanup.getActivity(). None of the post helpers below check it
     * for null, so each of them depends on the entry point that called it having already confirmed
     * it is set.
     */
    static slAssociative hostActivity;
    /**
     * Receives every billing query in this class. resetState ends its connection and calls
     * BillingApi.release(). verifyAndAcknowledge is the only shown method that checks it for null.
     */
    static BillingApi billingHelper;

    static CountDownLatch setupLatch;

    static boolean connected = false;
    static BillingResult billingResult;

    /**
     * checkPlayServices sets this to true when Play services report SUCCESS. A failed check does
     * not set it back to false, and resetState does not touch it either.
     */
    private static boolean servicesAvailable = false;

    private static final boolean debugEnabled = true;

    /**
     * Lets checkMoMagic refuse to start a second details query while one is marked as running.
     * resetState clears it.
     */
    static boolean detailsQueryRunning = false;

    /**
     * resetState clears this list and the next two.
     */
    static List<String> pendingSkus = new ArrayList<>();
    static List<String> historySkus = new ArrayList<>();
    static List<String> ownedSkus = new ArrayList<>();

    /**
     * restorePurchases adds the products of an unexpired saved purchase here. finishQueryIfDone
     * treats an empty list as "nothing restored". resetState does not clear it.
     */
    static List<String> purchasedProducts = new ArrayList<>();

    static String pendingPayload = "";
    static String developerPayload = "";
    /**
     * finishQueryIfDone reports an error only when this flag and queryDone are both true.
     * restorePurchases sets queryDone when no purchase is saved.
     */
    static boolean historyQueried = false;
    static boolean queryDone = false;

    private static final String encodedLabelOne = Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{});
    private static final String encodedLabelTwo = Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{});
    private static final String encodedLabelThree = Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{});
    private static final String encodedLabelFour = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117);

    static boolean inAppDetailsLoaded;
    static boolean subscriptionDetailsLoaded;
    static boolean purchaseInProgress;

    /**
     * The order of checks matters. The activity is resolved first because postInitError needs it
     * for runOnGameThread. With no activity the method only logs, and nothing reaches the game
     * side.
     */
    public static void suNest() {
        Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        hostActivity = (slAssociative) recoCleanup.getActivity();
        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
        } else {
            if (!servicesAvailable) {
                postInitError(-1,
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
                return;
            }
            hostActivity.runOnUiThread(new BillingInitTask());
        }
    }

    static void querySubscriptions(slAssociative activity) {
        // Cleared before the query starts, so a true value left over from an earlier query does
        // not stand while a new one is running.
        subscriptionDetailsLoaded = false;
        logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        billingHelper.querySubscriptions(activity, new SubscriptionQueryListener());
    }

    public static void onStopHook() {
    }

    static native void arrayExprDer();

    /**
     * Any exception inside the try, including bad purchase JSON, is caught and sent to the game
     * side as an error result with code -1. It is not thrown to the caller.
     */
    public static void arrGlobal(String purchaseData, String signature)
            throws JSONException {
        if (!servicesAvailable) {
            Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
            return;
        }

        if (hostActivity == null) {
            Logger.error(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
            return;
        }

        try {
            Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}) + purchaseData);
            Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}) + signature);

            JSONObject purchaseObj = new JSONObject(purchaseData);
            // One field of the purchase JSON is overwritten with the cut-down value from
            // trimOrderId before the Purchase is built. Later reads of getOriginalJson therefore
            // see the rewritten value.
            String key = trimOrderId(purchaseObj);
            Logger.error(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}) + key);
            purchaseObj.put(Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}), key);
            Purchase purchase = new Purchase(purchaseObj.toString(), signature);
            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117) + purchase.getProducts().toString());

            // A purchase that lists no products is rejected at this point and never reaches
            // verification.
            if (purchase.getProducts().size() == 0) {
                postErrorResult(-1, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
            } else {
                hostActivity.runOnUiThread(new PurchaseVerifyTask(purchase, purchaseObj));
            }
        } catch (Exception e) {
            postErrorResult(-1, e.getMessage());
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * This helper and the other post helpers that follow wrap their arguments in a task and hand
     * it to hostActivity.runOnGameThread, so results reach the game thread rather than the UI
     * thread.
     */
    static void postErrorResult(int errorCode, String message) {
        hostActivity.runOnGameThread(new PurchaseErrorTask(message, errorCode));
    }

    static native void compositionRuntimeHandler(int errorCode, String message);

    /**
     * Returns true once the query task is queued, not once the query finishes. It returns false
     * when services or the activity are missing.
     */
    public static boolean semanticsMethod(String item, String itemType) {
        if (!servicesAvailable) {
            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
            return false;
        }

        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
            return false;
        }

        Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        hostActivity.runOnUiThread(new PurchaseQueryTask(item));
        return true;
    }

    /**
     * The activity is checked before the services flag here because postStatusError dereferences
     * hostActivity.
     */
    public static void flMemberRoutine(String sku) {
        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
            return;
        }

        if (!servicesAvailable) {
            postStatusError(-1,
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
            return;
        }

        Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        hostActivity.runOnUiThread(new SkuRegisterTask(sku));
    }

    static void postStatusError(int errorCode, String statusText) {
        hostActivity.runOnGameThread(new RegisterErrorTask(statusText, errorCode));
    }

    /**
     * Uses the same check order and the same error path as flMemberRoutine, but queues a
     * PendingItemTask for the item.
     */
    public static void itNat(String item) {
        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
            return;
        }

        if (!servicesAvailable) {
            postStatusError(-1,
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
            return;
        }

        Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        hostActivity.runOnUiThread(new PendingItemTask(item));
    }

    static void postPurchase(Purchase purchase, String purchaseJson) {
        hostActivity.runOnGameThread(new PurchaseRecordTask(purchase, purchaseJson));
    }

    /**
     * Returns false for every request, so callers always see the result as unhandled by this
     * class.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }

    /**
     * Reports at most once per call, and only when all three conditions hold. For example, with
     * queryDone true, historyQueried true and no restored products it calls reportError(-1, ...).
     * If either flag is false, or any product was restored, it only logs.
     */
    static void finishQueryIfDone() {
        Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}) + queryDone);
        Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}) + historyQueried);
        Logger.info(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117) + purchasedProducts.size());
        if (queryDone && historyQueried && purchasedProducts.size() == 0)
            reportError(-1, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
    }

    static void postPurchaseDetails(String productId, String orderId, String developerPayload) {
        hostActivity.runOnGameThread(new PurchaseCompleteTask(productId, orderId, developerPayload));
    }

    /**
     * Both branches return without throwing. Only the success branch changes servicesAvailable.
     */
    public static boolean checkPlayServices(slAssociative activity) {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
            return false;
        }
        Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        servicesAvailable = true;
        return true;
    }

    static void postInitError(int resultCode, String message) {
        hostActivity.runOnGameThread(new InitErrorTask(message, resultCode));
    }

    static void postSkuDetails(SkuDetails skuDetail) {
        hostActivity.runOnGameThread(new ProductDetailsTask(skuDetail));
    }

    static void reportError(int code, String message) {
        hostActivity.runOnGameThread(new RestoreErrorTask(message, code));
    }

    private static void restoreHistory() {
        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
            return;
        }

        // queryPurchases returns false when the query could not be started. In that case the
        // listener is not expected to run, and the failure is only logged below.
        boolean querySuccess = billingHelper.queryPurchases(
                hostActivity,
                new PurchasesResponseListener() {

                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
                        // The response listener moves back to the UI thread before saving
                        // purchases to the helper's storage. Save and log therefore run on the
                        // same thread as the other UI-side tasks.
                        hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                billingHelper.savePurchases(billingHelper.getStorage(hostActivity), Strings.decodeSeedFirst((byte)-96, new byte[]{}, new byte[]{}), purchases);
                                // An empty list is still passed to savePurchases above. Only the
                                // log message differs by count.
                                if (purchases.size() == 0) {
                                    Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-96, new byte[]{}));
                                } else {
                                    Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-96, new byte[]{}) + purchases.size() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-96));
                                }
                            }
                        });
                    }
                });

        if (!querySuccess) {
            Logger.error(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        }
    }

    static native void endPane(String purchaseJson, String signature, String productId, String orderId, String developerPayload);

    /**
     * When checkPending returns false, restorePurchases runs at once. When it returns true,
     * HistoryCheckListener takes over the flow.
     */
    static void ensureHistoryQueried(slAssociative activity) {
        if (!billingHelper.checkPending(activity, new HistoryCheckListener(activity))) {
            restorePurchases(activity);
        }
    }

    public static void onInitHook() {
    }

    static void postResult(int resultCode, String message) {
        hostActivity.runOnGameThread(new ConsumeErrorTask(message, resultCode));
    }

    static void dismissDialog() {
        hostActivity.runOnGameThread(new DismissDialogTask());
    }

    static void queryProducts(slAssociative activity) {
        inAppDetailsLoaded = false;
        logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        billingHelper.queryProducts(activity, new ProductQueryListener());
    }

    static void handlePurchased(Purchase purchase) {
        hostActivity.runOnGameThread(new PurchaseSuccessTask(purchase));
    }

    static void queryPurchaseHistory(slAssociative activity) {
        // A false return means the history query was not started, and the game side gets a -1
        // error instead.
        if (!billingHelper.queryPurchaseHistory(activity, new PurchaseHistoryHandler())) {
            reportError(-1, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        }
    }

    static void logWithTimestamp(String message) {
        // Uses the default locale with a format pattern that takes two arguments, the current
        // timestamp followed by the message.
        String debugLog = String.format(Locale.getDefault(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117),
                currentTimestamp(), message);
        Logger.debug(logTag, debugLog);
    }

    private static String currentTimestamp() {
        Date date = new Date();
        // A new SimpleDateFormat is made on every call. SimpleDateFormat is not thread-safe, and
        // this method can be reached from different threads.
        SimpleDateFormat sdf = new SimpleDateFormat(Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    static native void itemSave();

    static void handleHistoryRecord(PurchaseHistoryRecord record) {
        hostActivity.runOnGameThread(new HistoryRecordTask(record));
    }

    public static void compilerEnLock() {
        Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        } else if (!servicesAvailable) {
            reportError(-1,
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
        } else {
            hostActivity.runOnUiThread(new PurchaseRestoreTask());
        }
    }

    /**
     * Hands the stored developerPayload and a PurchaseVerifier to requestPayload. A missing helper
     * or any thrown exception becomes a reportError(-1, ...) on the game thread.
     */
    static void verifyAndAcknowledge(slAssociative activity, Purchase purchase, String productId, String purchaseData) {
        Logger.debug(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));

        try {
            if (billingHelper != null) {
                billingHelper.requestPayload(developerPayload, new PurchaseVerifier(activity, productId, purchase, purchaseData));
            } else {
                reportError(-1, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            reportError(-1, e.getMessage());
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Works through three cases. With no saved purchase, it sets queryDone and lets
     * finishQueryIfDone decide whether to report. With an unexpired saved purchase, it records the
     * products and posts the original saved string, not the rewritten JSON. With an expired
     * purchase, or one with a blank timestamp, it verifies the first product.
     */
    static void restorePurchases(slAssociative activity) {
        logWithTimestamp(Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        String wtf = BillingApi.loadSavedPurchase();

        if (!StringUtils.isBlank(wtf)) {
            try {
                JSONObject obj = new JSONObject(wtf);
                String key = trimOrderId(obj);
                obj.put(Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}), key);
                Logger.debug(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117) + obj.toString());
                // The Purchase is built with an empty signature because only the saved JSON is
                // available here.
                Purchase purchase = new Purchase(obj.toString(), "");
                if (isNotExpired(obj)) {
                    purchasedProducts.addAll(purchase.getProducts());
                    postPurchase(purchase, wtf);
                } else {
                    Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117) + purchase.getProducts().size());
                    // Without a product there is nothing to verify, so the method reports an error
                    // and stops.
                    if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                        reportError(-1, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
                        return;
                    }
                    String sku = purchase.getProducts().get(0);
                    verifyAndAcknowledge(activity, purchase, sku, purchase.getOriginalJson());
                }
            } catch (JSONException e) {
                Logger.debug(logTag, e.getMessage());
            }
        } else {
            queryDone = true;
            finishQueryIfDone();
        }
    }

    // Compares the current time with a millisecond timestamp stored in the object.
    static boolean isNotExpired(JSONObject jsonObj) {
        // A blank or missing value counts as expired, so the method returns false.
        if (StringUtils.isBlank(jsonObj.optString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117)))) {
            return false;
        }

        long now = System.currentTimeMillis();
        // Long.parseLong throws NumberFormatException if the field is not a decimal number. This
        // method does not catch it.
        long orderDate = Long.parseLong(jsonObj.optString(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117)));

        Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}) + now + Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}) + orderDate);
        // The comparison is strict. For example, now = 1000 and stored = 2000 gives true, while
        // equal values give false.
        return now < orderDate;
    }

    /**
     * Cuts the field's value at the last occurrence of a separator string. If the separator does
     * not occur, the value is returned as it is. optString gives an empty string for a missing
     * field, and that passes through unchanged.
     */
    static String trimOrderId(JSONObject obj) {
        String key = obj.optString(Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
        if (key.lastIndexOf(Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{})) > -1) {
            key = key.substring(0, key.lastIndexOf(Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{})));
        }
        return key;
    }

    /**
     * endConnection runs only when an activity is present. Its exceptions are caught, so
     * BillingApi.release() still runs afterwards. servicesAvailable, purchasedProducts, queryDone
     * and historyQueried are left unchanged.
     */
    public static void resetState() {
        Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        if (billingHelper != null) {

            try {
                if(hostActivity == null)
                    Logger.info(logTag, Strings.decodeSeedFirst((byte)-117, new byte[]{}, new byte[]{}));
                else
                    billingHelper.endConnection(hostActivity);
            } catch (Exception e) {
                Logger.debug(logTag, e.getMessage());
            }
            BillingApi.release();
        }

        // The null checks guard against lists that another class in the package has set to null,
        // since the fields are not final.
        if (pendingSkus != null) {
            pendingSkus.clear();
        }

        if (ownedSkus != null) {
            ownedSkus.clear();
        }

        if (historySkus != null) {
            historySkus.clear();
        }

        connected = false;
        detailsQueryRunning = false;
    }

    public static void checkMoMagic() {
        if (hostActivity == null) {
            Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        } else if (!servicesAvailable) {
            postSetupError(-1,
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
        } else if (detailsQueryRunning) {
            Logger.info(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)-117, new byte[]{}));
        } else {
            // The flag is set before the task is queued. Calls made while it is set only log,
            // until resetState clears it.
            detailsQueryRunning = true;
            Logger.info(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117));
            hostActivity.runOnUiThread(new DetailsQueryTask());
        }
    }

    static void postSetupError(int code, String message) {
        hostActivity.runOnGameThread(new SetupErrorTask(message, code));
    }

    /**
     * Hashes the package name joined to a fixed suffix and passes that hash to
     * Cipher2.decryptAsset, which returns the payload key.
     */
    static String buildPayloadKey(Activity activity) {
        return Cipher2.decryptAsset(activity,
                Cipher2.hash(
                        AppProfile.getAppPackageName(activity)
                                + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-117)));
    }

    static void postQueryDone() {
        hostActivity.runOnGameThread(new QueryDoneTask());
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * This and the other native declarations have their bodies outside Java. The native library
     * behind them has to be loaded before any of them is called, otherwise the JVM throws
     * UnsatisfiedLinkError.
     */
    static native void rvPa(int errorCode, String message);

    static native void compatibleRegister(int errorCode, String message);

    native static void drivRobustness(String productId, String orderId, String developerPayload);

    static native void functionalityEsca(int errorCode, String message);

    /**
     * Takes four strings in this order: channel, preference, merchant id and app id.
     */
    static native void portMethodComp(String channel, String preference, String merchantId, String appId);

    static native void evEvaluateOperator();

    native static void bandwidthLink(int errorCode, String message);

    native static void inPrefixBin(int errorCode, String message);
}
