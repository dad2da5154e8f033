package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import vellaVia.deBracketExp.billing.CallbackType;
import vellaVia.deBracketExp.billing.PurchaseCallback;

import java.util.List;

/**
 * The in-app twin of {@link SubscriptionQueryListener}: posts each product's details to the engine, marks the in-app
 * query done (inAppDetailsLoaded) on success, keeps the result of a failure, and releases the setup latch.
 */
class ProductQueryListener extends PurchaseCallback {

    @Override
    public void onError(@NonNull CallbackType callbackType, boolean isInApp) {
        scrCompiler.logWithTimestamp(callbackType.name());
        scrCompiler.inAppDetailsLoaded = false;
        scrCompiler.setupLatch.countDown();
    }

    @Override
    public void onBillingEvent(@NonNull CallbackType callbackType, BillingResult billingResult, boolean isInApp,
                               String message) {
        scrCompiler.inAppDetailsLoaded = false;
        scrCompiler.billingResult = billingResult;
        scrCompiler.setupLatch.countDown();
    }

    @Override
    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> skuDetailsList, boolean isInApp) {
        for (SkuDetails skuDetails : skuDetailsList) {
            scrCompiler.postSkuDetails(skuDetails);
        }
        scrCompiler.inAppDetailsLoaded = true;
        scrCompiler.setupLatch.countDown();
    }
}
