package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import vellaVia.deBracketExp.billing.BillingManager;
import vellaVia.deBracketExp.billing.CallbackType;
import vellaVia.deBracketExp.billing.PurchaseCallback;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.filePointerPro.preSignalLi.MilestoneTracker;

import app.sellaVel.softwarePale.TaskDispatcher;

import app.resources.Strings;

import java.util.List;
import java.util.Locale;
import java.util.Map;

class BillingEventHandler extends PurchaseCallback {
    TaskDispatcher dispatcher;

    public BillingEventHandler(TaskDispatcher dispatcher1) {
        dispatcher = dispatcher1;
    }


    @Override
    public void onConnected(boolean z) {
        BillingBridge.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                )
        );
        BillingBridge.connected = true;

        dispatcher.post(new ArrayTask(this));

        BillingBridge.ensureHistoryQueried(dispatcher);
    }

    @Override
    public void onSkuDetailsReceived(@NonNull String sku, @NonNull List<SkuDetails> skuDetailsList, boolean finish) {
        if(!finish) {
            return;
        }

        if(skuDetailsList == null) {
            BillingBridge.logWithTimestamp(
                    Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    )
            );
            return;
        }

        StringBuffer buffer = new StringBuffer();
        BillingBridge.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                ) + skuDetailsList.size()
        );
        BillingBridge.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) +  skuDetailsList.toString()
        );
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

            buffer.append(String.format(
                    Locale.getDefault(), Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    )
                    , details.getSku(), details.getPrice()));
            if(i != skuDetailsList.size() -1 ) {
                buffer.append("\n");
            }

            BillingBridge.postSkuDetails(details);
        }

        BillingBridge.logWithTimestamp(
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
        if(purchaseHistoryRecordList == null) {
            BillingBridge.logWithTimestamp(
                    Strings.decodeWithSeed(
                            new byte[] {}
                            , new byte[] {}, (byte) 0xaa
                    )
            );
            return;
        }

        BillingBridge.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + purchaseHistoryRecordList.size()
        );
    }

    @Override
    public void onPurchased(Purchase purchase) {
        BillingBridge.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + purchase.getOriginalJson()
        );
        BillingBridge.handleReceivedPurchase(purchase);
    }

    @Override
    public void onPurchaseConsumed(Purchase purchase, @NonNull String purchaseToken, boolean succ) {
        BillingBridge.logWithTimestamp(
                Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ) + purchaseToken
        );
        for(String sku : purchase.getProducts())
        {
            signalStatementLiteral.audiIdeRepresent(Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa), sku);
            signalStatementLiteral.audiIdeRepresent(Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}), purchase.getOrderId());

            BillingBridge.postPurchaseDetails(sku,purchase.getOrderId(), purchase.getDeveloperPayload());

            // The consumed purchase no longer needs its cached receipt
            Map<String, String>      myData   = BillingManager.loadPurchaseCache();
            myData.remove(sku);
            BillingManager.savePurchaseCache(myData);
        }

    }

    @Override
    public void onPurchaseRecorded(Purchase purchase, boolean succ) {
        for(String sku : purchase.getProducts())
        {
            signalStatementLiteral.audiIdeRepresent(Strings.decodeSeedFirst((byte) 0xaa, new byte[]{}, new byte[]{}), sku);
            signalStatementLiteral.audiIdeRepresent(Strings.decodeSeedFirst((byte) 0xaa, new byte[]{}, new byte[]{}), purchase.getOrderId());
            BillingBridge.logWithTimestamp(Strings.decodeSeedFirst((byte) 0xaa, new byte[]{}, new byte[]{}));
            BillingBridge.postPurchaseDetails(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }


    @Override
    public void onDisconnected() {
        BillingBridge.logWithTimestamp(
                Strings.decodeWithSeed(
                        new byte[] {}
                        , new byte[] {}, (byte) 0xaa
                )
        );
    }


    @Override
    public void onFeatureSupportChecked(@NonNull CallbackType callbackType, boolean supported) {
        BillingBridge.logWithTimestamp(
                Strings.decodeWithKeyFirst(
                        new byte[] {}
                        , (byte) 0xaa
                        , new byte[] {}
                ) + callbackType.name()
        );
    }

    @Override
    public void onBillingFlowResult(@NonNull CallbackType callbackType, BillingResult billingResult, boolean completed, String devTag) {
        BillingBridge.logWithTimestamp(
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
        if(BillingBridge.hostActivity == null) {
            Logger.info(
                    BillingBridge.getLogTag(),
                    Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    )
            );
            return;
        }

        switch (callbackType) {
            case SETUP :
                BillingBridge.postInitError(
                        billingResult.getResponseCode(), billingResult.getDebugMessage()
                );
                break;
            case PURCHASE :
                BillingBridge.postErrorResult(
                        billingResult.getResponseCode()
                        , billingResult.getDebugMessage()
                );
                break;
            case CONSUME :
                BillingBridge.postResult(
                        billingResult.getResponseCode()
                        , billingResult.getDebugMessage()
                );
                break;
            case QUERY :
                Logger.info(
                        BillingBridge.getLogTag(),
                        Strings.decodeWithSeed(
                                new byte[] {}
                                , new byte[] {}, (byte) 0xaa
                        ) + devTag
                );
                break;
        }

    }

    @Override
    public boolean processPurchase(@NonNull Purchase purchase, boolean finish) {

        StringBuffer sb = new StringBuffer();

        if( purchase.getProducts().size()==0 ) {
            BillingBridge.postErrorResult(-1,
                    Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {}));
        } else {
            String sku          = BillingBridge.billingHelper.getProductType(purchase.getProducts().get(0));
            String receipt      = purchase.getOriginalJson();
            String signature    = purchase.getSignature();

            String sand         = (String) purchase.getProducts().get(0);
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                sb.append(Strings.decodeSeedFirst(
                        (byte) 0xaa
                        , new byte[] {}
                        , new byte[] {}
                ));
                BillingBridge.postErrorResult(purchase.getPurchaseState(),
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
                        BillingBridge.getLogTag(),
                        Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {})
                                + sku + Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {}) + sand
                                + Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa)
                                + purchase.getPurchaseToken() + Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa)
                                + purchase.getDeveloperPayload()
                );
                Logger.debug(
                        BillingBridge.getLogTag(),
                        Strings.decodeWithKeyFirst(
                                new byte[] {}
                                , (byte) 0xaa
                                , new byte[] {}
                        ) + purchase.getOriginalJson()
                );
                signalStatementLiteral.audiIdeRepresent(Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa), sand);
                signalStatementLiteral.audiIdeRepresent(Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0xaa, new byte[] {}), purchase.getOrderId());
                BillingBridge.billingHelper.queryProductDetails(dispatcher, sku, sand, new SkuPriceResponder(this, purchase, sand, receipt, signature));

                if (Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}).equals(sku)) {
                    try {
                        // Cache the receipt until the purchase is consumed
                        Map<String, String> myData = BillingManager.loadPurchaseCache();
                        myData.put(sand, receipt);
                        BillingManager.savePurchaseCache(myData);
                        dispatcher.post(new InAppPurchaseTask(this, purchase, sand, sb));
                    } catch (Exception e) {
                        BillingBridge.postErrorResult(-1, e.getMessage());
                        Logger.debug(BillingBridge.getLogTag(), e.getMessage());
                    }
                } else if (Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}).equals(sku)
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Logger.debug(
                            BillingBridge.getLogTag(),
                            Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa)
                    );
                    signalStatementLiteral.audiIdeRepresent(Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}), sand);
                    signalStatementLiteral.audiIdeRepresent(Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa), purchase.getOrderId());
                    try {
                        if (BillingBridge.billingHelper != null) {
                            BillingBridge.billingHelper.queryPurchaseDetails(BillingBridge.queryParams,
                                    new PurchaseDetailsResponder(this, sand, purchase, receipt));
                        } else {
                            BillingBridge.postErrorResult(-1,
                                    Strings.decodeSeedFirst((byte) 0xaa, new byte[] {}, new byte[] {}));
                        }
                    } catch (Exception e) {
                        BillingBridge.postErrorResult(-1, e.getMessage());
                        Logger.debug(BillingBridge.getLogTag(), e.getMessage());
                    }
                }
            }

            sb.append(String.format(Locale.getDefault(),
                    Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0xaa),
                    purchase.getProducts().get(0)));
            BillingBridge.logWithTimestamp(
                    Strings.decodeWithSeed(
                            new byte[] {}
                            , new byte[] {}, (byte) 0xaa
                    ) + sb.toString()
            );
        }
        return true;


    }

    /**
     * Logs the purchase and reports whether it is new, i.e. its first product
     * is not among the products already known from the purchase history.
     */
    @Override
    public boolean isNewPurchase(@NonNull String sku, @NonNull Purchase purchase, boolean errorStatus) {
        if (purchase == null) {
            BillingBridge.logWithTimestamp(
                    Strings.decodeWithKeyFirst(
                            new byte[] {}
                            , (byte) 0xaa
                            , new byte[] {}
                    )
            );
            return true;
        } else {
            StringBuffer sb = new StringBuffer();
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

            BillingBridge.logWithTimestamp(
                    Strings.decodeSeedFirst(
                            (byte) 0xaa
                            , new byte[] {}
                            , new byte[] {}
                    ) + sb.toString()
            );

            return purchase.getProducts().size() <= 0 || !BillingBridge.historySkus.contains(purchase.getProducts().get(0));
        }
    }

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
