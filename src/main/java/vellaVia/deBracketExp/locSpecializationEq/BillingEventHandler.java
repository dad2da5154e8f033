/*
 * Handles the billing client's callbacks by writing log lines, raising game events and calling
 * into scrCompiler. On connect it sets scrCompiler.connected, queues a task on the game thread
 * through the dispatcher and starts the history query. Loaded product details are posted one by
 * one, and finished consumes and acknowledges are posted once per product. shouldConsume handles a
 * reported purchase: it clears purchaseInProgress, rejects states other than purchased or pending,
 * and requests product details. Then, depending on the product name, it either caches the receipt
 * in BillingApi's saved purchases or requests a payload, and onConsumed removes that cached
 * receipt again.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.billing.CallbackType;
import vellaVia.deBracketExp.billing.PurchaseCallback;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.filePointerPro.preSignalLi.MilestoneTracker;

import app.sellaVel.softwarePale.slAssociative;

import app.resources.Strings;

import java.util.List;
import java.util.Locale;
import java.util.Map;

class BillingEventHandler extends PurchaseCallback {
    /**
     * Used to run work on the game thread, and passed to the history query and to product detail
     * lookups, so it must be set before any callback arrives.
     */
    slAssociative dispatcher;

    public BillingEventHandler(slAssociative dispatcher) {
        this.dispatcher = dispatcher;
    }


    @Override
    public void onConnected(boolean z) {
        scrCompiler.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                )
        );
        // The connected flag is set before the connected task is queued and before the history
        // query starts.
        scrCompiler.connected = true;

        dispatcher.runOnGameThread(new ConnectedTask(this));

        scrCompiler.ensureHistoryQueried(dispatcher);
    }

    @Override
    public void onSkuDetailsLoaded(@NonNull String sku, @NonNull List<SkuDetails> skuDetailsList, boolean finish) {
        // Partial batches are ignored; nothing is logged or posted until the loader reports it has
        // finished.
        if(!finish) {
            return;
        }

        // A null list ends the call after one log line, so no details are posted for this product.
        if(skuDetailsList == null) {
            scrCompiler.logWithTimestamp(
                    Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    )
            );
            return;
        }

        StringBuffer buffer = new StringBuffer();
        scrCompiler.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                ) + skuDetailsList.size()
        );
        scrCompiler.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) +  skuDetailsList.toString()
        );
        // The buffer starts with a header naming the requested product, and one formatted line per
        // entry follows it.
        buffer.append(Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + sku
                + Strings.decodeWithKeyFirst(
                new byte[] {}
                , (byte) 0xaa
                , new byte[] {}
        ));
        for(int i=0;i<skuDetailsList.size();i++) {
            SkuDetails details = skuDetailsList.get(i);

            // The format string takes two arguments, the entry's product id and its formatted
            // price, in that order.
            buffer.append(String.format(
                    Locale.getDefault(), Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    )
                    , details.getSku(), details.getPrice()));
            // Separators go only between entries: with three details, newlines follow the first
            // and second lines but not the third.
            if(i != skuDetailsList.size() -1 ) {
                buffer.append("\n");
            }

            // Each entry is posted on its own as it is read, so the posting happens inside the
            // loop rather than after the summary is logged.
            scrCompiler.postSkuDetails(details);
        }

        scrCompiler.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                )
                + buffer.toString()
        );
    }

    @Override
    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // A null history only logs and returns; otherwise only the record count is logged and the
        // records are not examined here.
        if(purchaseHistoryRecordList == null) {
            scrCompiler.logWithTimestamp(
                    Strings.decodeWithSeed(
                            new byte[] {}
                            , new byte[] {}, (byte) 0xaa
                    )
            );
            return;
        }

        scrCompiler.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + purchaseHistoryRecordList.size()
        );
    }

    @Override
    public void onPurchased(Purchase purchase) {
        scrCompiler.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + purchase.getOriginalJson()
        );
        // The raw purchase JSON is logged first, then the purchase is handed to scrCompiler
        // unchanged.
        scrCompiler.handlePurchased(purchase);
    }

    @Override
    public void onConsumed(Purchase purchase, @NonNull String purchaseToken, boolean succ) {
        scrCompiler.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + purchaseToken
        );
        // A purchase can carry several products; each one gets its own pair of events, its own
        // purchase-details post and its own removal from the saved map.
        for(String sku : purchase.getProducts())
        {
            signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa), sku);
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}), purchase.getOrderId());

            scrCompiler.postPurchaseDetails(sku,purchase.getOrderId(), purchase.getDeveloperPayload());

            // The consumed purchase no longer needs its cached receipt
            Map<String, String>      myData   = BillingApi.loadSavedPurchases();
            myData.remove(sku);
            BillingApi.savePurchases(myData);
        }

    }

    @Override
    public void onAcknowledged(Purchase purchase, boolean succ) {
        // Mirrors onConsumed, raising the same kind of per-product events and posts, but leaves
        // the saved receipts untouched.
        for(String sku : purchase.getProducts())
        {
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 0xaa, new byte[]{}, new byte[]{}), sku);
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 0xaa, new byte[]{}, new byte[]{}), purchase.getOrderId());
            scrCompiler.logWithTimestamp(Strings.decodeSeedFirst((byte) 0xaa, new byte[]{}, new byte[]{}));
            scrCompiler.postPurchaseDetails(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }


    @Override
    public void onDisconnected() {
        scrCompiler.logWithTimestamp(
                Strings.decodeWithSeed(
                        new byte[] {}
                        , new byte[] {}, (byte) 0xaa
                )
        );
    }


    @Override
    public void onError(@NonNull CallbackType callbackType, boolean supported) {
        // Only the callback type's name is logged; no result is posted to the game for these
        // errors.
        scrCompiler.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                ) + callbackType.name()
        );
    }

    @Override
    public void onBillingEvent(@NonNull CallbackType callbackType, BillingResult billingResult, boolean completed, String devTag) {
        // The log line joins the callback type, the response code, the debug message and devTag,
        // each after its own label.
        scrCompiler.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                ) + callbackType.name()
                + Strings.decodeWithSeed(
                new byte[] {}
                , new byte[] {}, (byte) 0xaa
        ) + billingResult.getResponseCode()
                + Strings.decodeSeedFirst(
                (byte) 0xaa
                , new byte[] {}
                , new byte[] {}
        ) + billingResult.getDebugMessage()
                + Strings.decodeSeedFirst(
                (byte) 0xaa
                , new byte[] {}
                , new byte[] {}
        ) + devTag
        );
        // Without a host activity the event is logged and dropped, so none of the posts below
        // happen.
        if(scrCompiler.hostActivity == null) {
            Logger.info(
                    scrCompiler.getLogTag(),
                    Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    )
            );
            return;
        }

        // Callback types not listed here are logged above and otherwise ignored.
        switch (callbackType) {
            case SETUP :
                scrCompiler.postInitError(
                        billingResult.getResponseCode(), billingResult.getDebugMessage()
                );
                break;
            case PURCHASE_UPDATE :
            case PURCHASE :
                // A failed purchase clears the in-progress flag before the error is posted, so the
                // game is not left waiting on a purchase.
                scrCompiler.purchaseInProgress = false;
                scrCompiler.postErrorResult(
                        billingResult.getResponseCode()
                        , billingResult.getDebugMessage()
                );
                break;
            case CONSUME :
            case ACKNOWLEDGE :
                // Consume and acknowledge failures go through postResult rather than
                // postErrorResult, passing the same code and message.
                scrCompiler.postResult(
                        billingResult.getResponseCode()
                        , billingResult.getDebugMessage()
                );
                break;
            case QUERY :
                Logger.info(
                        scrCompiler.getLogTag(),
                        Strings.decodeWithSeed(
                                new byte[] {}
                                , new byte[] {}, (byte) 0xaa
                        ) + devTag
                );
                break;
        }

    }

    @Override
    public boolean shouldConsume(@NonNull Purchase purchase, boolean finish) {
        // The flag is cleared first, so it ends up false on every path through this method,
        // including an empty product list.
        scrCompiler.purchaseInProgress = false;

        StringBuffer sb = new StringBuffer();

        // A purchase with no products is reported with code -1 and gets no summary log.
        if( purchase.getProducts().size()==0 ) {
            scrCompiler.postErrorResult(-1,
                    Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {}));
        } else {
            // sku is the helper's name for the first product and is used in comparisons and
            // lookups; sand is the raw first product id and is used for events and as the cache
            // key.
            String sku          = scrCompiler.billingHelper.getSkuName(purchase.getProducts().get(0));
            String receipt      = purchase.getOriginalJson();
            String signature    = purchase.getSignature();

            String sand         = (String) purchase.getProducts().get(0);
            // Any state other than PURCHASED or PENDING is posted as an error whose code is the
            // state value itself.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                sb.append(Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ));
                scrCompiler.postErrorResult(purchase.getPurchaseState(),
                        Strings.decodeSeedFirst(
                                (byte) 0xaa
                                , new byte[] {}
                                , new byte[] {}
                        )
                );
            } else {
                sb.append(Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ));
                MilestoneTracker.getInstance().onStatusEvent(sand);
                Logger.debug(
                        scrCompiler.getLogTag(),
                        Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {})
                                + sku + Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {}) + sand
                                + Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa)
                                + purchase.getPurchaseToken() + Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa)
                                + purchase.getDeveloperPayload()
                );
                Logger.debug(
                        scrCompiler.getLogTag(),
                        Strings.decodeWithKeyFirst(
                                new byte[] {}
                                , (byte) 0xaa
                                , new byte[] {}
                        ) + purchase.getOriginalJson()
                );
                signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa), sand);
                signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {}), purchase.getOrderId());
                // The product details lookup starts for both of the branches below, and the
                // responder is given the purchase, the raw id, the receipt JSON and the signature.
                scrCompiler.billingHelper.queryProductDetails(dispatcher, sku, sand, new SkuPriceResponder(this, purchase, sand, receipt, signature));

                // The branch is chosen by comparing the helper's product name with fixed names. A
                // name that matches neither branch gets only the lookup above and the summary log
                // below.
                if (Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}).equals(sku)) {
                    try {
                        // Cache the receipt until the purchase is consumed
                        Map<String, String> myData = BillingApi.loadSavedPurchases();
                        // The receipt is stored under the raw product id and stays there until
                        // onConsumed removes it. Saving happens before the state task is queued.
                        myData.put(sand, receipt);
                        BillingApi.savePurchases(myData);
                        dispatcher.runOnGameThread(new PurchaseStateTask(this, purchase, sand, sb));
                    } catch (Exception e) {
                        scrCompiler.postErrorResult(-1, e.getMessage());
                        Logger.debug(scrCompiler.getLogTag(), e.getMessage());
                    }
                } else if (Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}).equals(sku)
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Logger.debug(
                            scrCompiler.getLogTag(),
                            Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa)
                    );
                    signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}), sand);
                    signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa), purchase.getOrderId());
                    try {
                        if (scrCompiler.billingHelper != null) {
                            // The payload request carries scrCompiler.developerPayload, and its
                            // callback is given the raw id, the purchase and the receipt.
                            scrCompiler.billingHelper.requestPayload(scrCompiler.developerPayload,
                                    new PurchaseTokenCallback(this, sand, purchase, receipt));
                        } else {
                            scrCompiler.postErrorResult(-1,
                                    Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}));
                        }
                    } catch (Exception e) {
                        scrCompiler.postErrorResult(-1, e.getMessage());
                        Logger.debug(scrCompiler.getLogTag(), e.getMessage());
                    }
                }
            }

            // The summary always ends with the first product id and is logged whichever branch
            // ran, including the rejected-state case.
            sb.append(String.format(Locale.getDefault(),
                    Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa),
                    purchase.getProducts().get(0)));
            scrCompiler.logWithTimestamp(
                    Strings.decodeWithSeed(
                            new byte[] {}
                            , new byte[] {}, (byte) 0xaa
                    ) + sb.toString()
            );
        }
        // This is the only return, so every purchase reaches the client reported as one to
        // consume.
        return true;


    }

    /**
     * Logs the purchase and reports whether it is new, i.e. its first product
     * is not among the products already known from the purchase history.
     */
    @Override
    public boolean isNewPurchase(@NonNull String sku, @NonNull Purchase purchase, boolean errorStatus) {
        // A null purchase only logs and counts as new.
        if (purchase == null) {
            scrCompiler.logWithTimestamp(
                    Strings.decodeWithKeyFirst(
                            new byte[] {}
                            , (byte) 0xaa
                            , new byte[] {}
                    )
            );
            return true;
        } else {
            StringBuffer sb = new StringBuffer();
            // The log line lists the requested sku, the purchase's products and a readable state
            // name taken from purchaseStateName.
            sb
                    .append(Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    ) + sku)
                    .append(Strings.decodeWithSeed(
                            new byte[] {}
                            , new byte[] {}, (byte) 0xaa
                    ) + purchase.getProducts().toString())
                    .append(Strings.decodeWithSeed(
                            new byte[] {}
                            , new byte[] {}, (byte) 0xaa
                    ) + purchaseStateName(purchase.getPurchaseState()))
                    .append(
                            Strings.decodeWithKeyFirst(
                                    new byte[] {}
                                    , (byte) 0xaa
                                    , new byte[] {}
                            )
                    );

            scrCompiler.logWithTimestamp(
                    Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    ) + sb.toString()
            );

            // An empty product list counts as new. Otherwise only the first product is checked
            // against historySkus: with products [a] and a already in the history, the result is
            // false.
            return purchase.getProducts().size() <= 0 || !scrCompiler.historySkus.contains(purchase.getProducts().get(0));
        }
    }

    /**
     * Maps the three known purchase states to labels; any other value gets the default label
     * instead of an exception.
     */
    private String purchaseStateName(int purchaseState) {
        switch (purchaseState) {
            case Purchase.PurchaseState.PURCHASED:
                return Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                );
            case Purchase.PurchaseState.PENDING:
                return Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                );
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                return Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                );
            default:
                return Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                );
        }
    }
}
