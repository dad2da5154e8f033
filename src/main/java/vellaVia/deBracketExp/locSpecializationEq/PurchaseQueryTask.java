/*
 * Starts a purchase flow for one SKU on the host activity, choosing the path by which shared list
 * holds the SKU. A pending SKU goes straight to launchItemPurchase. An owned SKU first requests a
 * payload token and stores it in scrCompiler.pendingPayload, then queries existing purchases and
 * either replaces the first one found or starts a new purchase. The purchaseInProgress flag turns
 * away a second run while one is underway. Errors go out through postErrorResult, with -1 for
 * setup failures or exceptions and -2 for a busy state or a failed payload request.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import vellaVia.deBracketExp.billing.TokenCallback;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.List;

class PurchaseQueryTask implements Runnable{

    final String sku;

    PurchaseQueryTask(String sku){
        this.sku = sku;
    }

    @Override
    public void run() {
        // Checked first because every launch below needs the activity; this case only logs and
        // posts no error result.
        if(scrCompiler.hostActivity == null){
            Logger.info(scrCompiler.getLogTag(),Strings.decodeSeedFirst((byte) 63, new byte[0], new byte[0]));
            return;
        }
        if (scrCompiler.billingHelper == null || !scrCompiler.connected) {
            scrCompiler.postErrorResult(-1,Strings.decodeWithSeed(new byte[0], new byte[0], (byte) 63));
            return;
        }

        // A SKU in neither list falls through both branches, so nothing is launched and the flag
        // stays clear.
        if(!scrCompiler.purchaseInProgress){
            if(scrCompiler.billingHelper != null){
                try {
                    if(scrCompiler.pendingSkus.contains(sku)) {

                        scrCompiler.purchaseInProgress = true;
                        scrCompiler.billingHelper.launchItemPurchase(scrCompiler.hostActivity, sku);
                    }else if(scrCompiler.ownedSkus.contains(sku)){

                        scrCompiler.billingHelper.requestPayload(scrCompiler.developerPayload, new TokenCallback() {
                            @Override
                            public void onSuccess(String token) {
                                scrCompiler.pendingPayload = token;
                                // For owned SKUs the flag is set only once the token arrives, so a
                                // failed payload request leaves it clear.
                                scrCompiler.purchaseInProgress = true;
                                Logger.debug(scrCompiler.getLogTag(),Strings.decodeWithKeyFirst(new byte[0], (byte) 98, new byte[0])+scrCompiler.pendingPayload);
                                // A false return means no query was started, so a new purchase is
                                // launched at once rather than waiting for the listener.
                                if(!scrCompiler.billingHelper.queryPurchases(scrCompiler.hostActivity, new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                        // The launch is posted to the host activity's UI thread,
                                        // whatever thread delivered the response.
                                        scrCompiler.hostActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(purchases != null && purchases.size() > 0){
                                                    // Only the first returned purchase is replaced; with
                                                    // three purchases, index 0 is used.
                                                    scrCompiler.billingHelper.launchReplacePurchase(scrCompiler.hostActivity,purchases.get(0),sku);
                                                }else{
                                                    scrCompiler.billingHelper.launchNewPurchase(scrCompiler.hostActivity, sku);
                                                }
                                            }
                                        });
                                    }
                                })){
                                    scrCompiler.billingHelper.launchNewPurchase(scrCompiler.hostActivity, sku);
                                }
                            }

                            @Override
                            public void onError(String message) {
                                Logger.info(scrCompiler.getLogTag(),Strings.decodeWithSeed(new byte[0], new byte[0], (byte) 98)+message);
                                scrCompiler.postErrorResult(-2,Strings.decodeWithKeyFirst(new byte[0], (byte) 98, new byte[0]));
                            }
                        });
                    }
                } catch (Exception e) {
                    scrCompiler.postErrorResult(-1,e.getMessage());
                    Logger.debug(scrCompiler.getLogTag(),e.getMessage());
                }
            }
        }else{
            scrCompiler.postErrorResult(-2,Strings.decodeWithSeed(new byte[0], new byte[0], (byte) 63));
        }
    }
}
