/*
 * Checks one purchase and its JSON form, keyed by the purchase's first product id. If the product
 * is not pending, or is already in history, or either set is null, it is handled on the spot. A
 * product already in purchasedProducts has its expiry and a JSON field checked, may have its
 * details posted and the dialog dismissed, and is then removed from that set. Any other product
 * goes to billingHelper.purchasedProducts. A pending product that is not in history is looked up
 * in the saved purchases, and if found, an asynchronous query is started that ends in
 * PurchaseCheckTask. Failures post error code -1.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;

import app.resources.Strings;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

class PurchaseVerifyTask implements Runnable {
    final Purchase purchase;
    final JSONObject purchaseJson;

    PurchaseVerifyTask(Purchase purchase, JSONObject purchaseJson) {
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override
    public void run() {
        try {
            // Example: with pendingSkus {a} and historySkus {}, product a skips this block and
            // reaches the saved-map lookup, while historySkus {a} sends it here.
            if (scrCompiler.pendingSkus == null ||
                    !scrCompiler.pendingSkus.contains(purchase.getProducts().get(0)) ||
                    scrCompiler.historySkus == null ||
                    scrCompiler.historySkus.contains(purchase.getProducts().get(0))) {
                Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e));
                // With no billing helper this path does nothing and returns.
                if (scrCompiler.billingHelper != null) {
                    try {
                        Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e) + purchase.getProducts().get(0));
                        if (scrCompiler.purchasedProducts.contains(purchase.getProducts().get(0))) {
                            Logger.error(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3e, new byte[] {}) + purchase.getProducts().get(0));
                            boolean purchased = scrCompiler.isNotExpired(purchaseJson);
                            // optString gives an empty string when the key is absent, so a missing
                            // field is handled the same way as an empty one.
                            String svt = purchaseJson.optString(Strings.decodeSeedFirst((byte) 0x3e, new byte[] {}, new byte[] {}));
                            Logger.error(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3e, new byte[] {}) + svt);
                            if (!StringUtils.isBlank(svt)) {
                                Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e) + purchased);
                                // When the purchase is expired and the field equals the fixed
                                // value, the saved state is overwritten with an empty string and
                                // nothing is posted.
                                if (!purchased) {
                                    if (Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e).equals(svt)) {
                                        BillingApi.saveState("");
                                    }
                                }
                                if (purchased) {
                                    Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e) + purchase.getProducts().get(0));
                                    scrCompiler.postPurchaseDetails(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    scrCompiler.dismissDialog();
                                }
                            } else {
                                Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x3e, new byte[] {}, new byte[] {}) + purchase.getProducts().get(0));
                                Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e) + purchase.getOrderId());
                                Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x3e, new byte[] {}, new byte[] {}) + purchase.getDeveloperPayload());
                                scrCompiler.postPurchaseDetails(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                scrCompiler.dismissDialog();
                                Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x3e, new byte[] {}, new byte[] {}) + purchase.getProducts().get(0));
                            }
                            // Removal happens in both branches, so a later run for the same
                            // product goes to billingHelper.purchasedProducts instead.
                            scrCompiler.purchasedProducts.remove(purchase.getProducts().get(0));
                            Logger.error(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3e, new byte[] {}));
                        } else {
                            Logger.error(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x3e, new byte[] {}, new byte[] {}) + purchase.getProducts().get(0));
                            scrCompiler.billingHelper.purchasedProducts(scrCompiler.hostActivity, purchase);
                        }
                    } catch (Exception e) {
                        Logger.debug(scrCompiler.getLogTag(), e.getMessage());
                        scrCompiler.postErrorResult(-1, e.getMessage());
                    }
                }
                return;
            }
            Map<String, String> skuMap = BillingApi.loadSavedPurchases();
            Set<String> keys = skuMap.keySet();
            // This loop only logs the saved entries and changes nothing.
            for (String key : keys) {
                Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3e, new byte[] {}) + key + Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3e, new byte[] {}) + skuMap.get(key));
            }
            // A product that is not in the saved map ends here with nothing posted.
            if (skuMap.containsKey(purchase.getProducts().get(0))) {
                Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x3e, new byte[] {}, new byte[] {}) + purchase.getProducts().get(0));
                // A false return posts an error. On true, the result arrives later in
                // PurchaseQueryListener, which carries skuMap so the check task can remove the
                // product and save the map.
                if (!scrCompiler.billingHelper.queryPurchases(scrCompiler.hostActivity, new PurchaseQueryListener(this, skuMap))) {
                    Logger.error(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3e));
                    scrCompiler.postErrorResult(-1, Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3e, new byte[] {}));
                }
            }
        } catch (Exception e) {
            scrCompiler.postErrorResult(-1, e.getMessage());
            Logger.debug(scrCompiler.getLogTag(), e.getMessage());
        }
    }
}
