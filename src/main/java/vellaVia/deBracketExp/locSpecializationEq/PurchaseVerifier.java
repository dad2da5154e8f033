/*
 * Receives a payload through TokenCallback, stores it in scrCompiler's shared pendingPayload, and
 * asks BillingApi to verify the purchase token with that payload. On a successful verification
 * response, it merges the response into the purchase JSON and records the purchase's products. It
 * posts the purchase only if the merged data is not expired, then marks the query done. Every
 * failure ends in scrCompiler.reportError, using -1 where no billing response code exists: a token
 * error, a verification error, a JSON parse error, or an exception thrown while starting
 * verification.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.billing.TokenCallback;
import vellaVia.deBracketExp.igadg9n3.http.ResultListener;
import vellaVia.deBracketExp.common.util.Logger;

import app.sellaVel.softwarePale.slAssociative;

import app.resources.Strings;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifier implements TokenCallback {
    final slAssociative context;
    final String packageName;
    final Purchase purchase;
    final String purchaseJson;

    PurchaseVerifier(slAssociative context, String packageName, Purchase purchase, String purchaseJson) {
        this.context = context;
        this.packageName = packageName;
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override
    public void onSuccess(String payload) {
        // The payload goes into a field on scrCompiler, not a local, so the verify call below
        // reads the value just stored there.
        scrCompiler.pendingPayload = payload;
        Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + scrCompiler.pendingPayload);
        try {
            BillingApi.verifyPurchase(context, packageName, purchase.getPurchaseToken(), scrCompiler.pendingPayload, new ResultListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 72, new byte[]{}) + response);
                        JSONObject res = new JSONObject(response);
                        // The merged object combines the original purchase JSON with the server
                        // response, and it is what both the expiry check and postPurchase receive.
                        JSONObject jsonObject = BillingApi.mergeJson(new JSONObject(purchaseJson), res);
                        // Products are recorded even when the purchase proves expired; only
                        // postPurchase is gated by the expiry check.
                        scrCompiler.purchasedProducts.addAll(purchase.getProducts());
                        if (scrCompiler.isNotExpired(jsonObject))
                            scrCompiler.postPurchase(purchase, jsonObject.toString());
                        // queryDone is set before finishQueryIfDone so that call sees this query
                        // as complete. A JSONException above skips both calls and leaves the query
                        // unfinished.
                        scrCompiler.queryDone = true;
                        scrCompiler.finishQueryIfDone();
                    } catch (JSONException e) {
                        scrCompiler.reportError(-1, e.getMessage());
                        Logger.debug(scrCompiler.getLogTag(), e.getMessage());
                    }
                }

                @Override
                public void onError(int responseCode, String message) {
                    Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 72, new byte[]{}) + responseCode + Strings.decodeSeedFirst((byte) 72, new byte[]{}, new byte[]{}) + message);
                    scrCompiler.reportError(responseCode, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 72) + message);
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown by verifyPurchase itself land here; responses delivered to
            // the listener are handled by its own methods.
            scrCompiler.reportError(-1, e.getMessage());
            Logger.debug(scrCompiler.getLogTag(), e.getMessage());

        }

    }

    @Override
    public void onError(String message) {
        Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62) + message);
        scrCompiler.reportError(-1, message);
    }
}
