package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import vellaVia.deBracketExp.billing.CallbackType;
import vellaVia.deBracketExp.billing.PurchaseCallback;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.List;
import java.util.Locale;

class SubscriptionQueryListener extends PurchaseCallback {
    /**
     * Callback when there is an error.
     *
     * @param callbackType type of billing callback check {@link CallbackType}
     */
    @Override
    public void onError(@NonNull CallbackType callbackType, boolean isSubscription) {
        scrCompiler.logWithTimestamp(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62) + callbackType.name());
        scrCompiler.subscriptionDetailsLoaded = false;
        scrCompiler.setupLatch.countDown();
    }

    /**
     * Callback when there is an billing error.
     *
     * @param callbackType  type of billing callback check {@link CallbackType}
     * @param billingResult response details from the billing api {@link BillingResult}
     * @param isSubscription true if callback is for subscription response else false
     * @param message       error message
     */
    @Override
    public void onBillingEvent(@NonNull CallbackType callbackType, BillingResult billingResult, boolean isSubscription,
                               String message) {
        scrCompiler.subscriptionDetailsLoaded = false;
        Logger.info(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + message);
        scrCompiler.billingResult = billingResult;
        scrCompiler.setupLatch.countDown();
    }

    /**
     * Callback when product details are fetched.
     *
     * @param callbackType  label written into the logged summary
     * @param skuDetailsList list of {@link SkuDetails}
     * @param isSubscription true if callback is for subscription response else false
     */
    @Override
    public void onSkuDetailsLoaded(@NonNull String callbackType, @NonNull List<SkuDetails> skuDetailsList,
                                     boolean isSubscription) {
        if (skuDetailsList == null) {
            scrCompiler.logWithTimestamp(Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}));
            scrCompiler.setupLatch.countDown();
            return;
        }

        StringBuffer details = new StringBuffer();
        scrCompiler.logWithTimestamp(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62)+ skuDetailsList.size());

        scrCompiler.logWithTimestamp(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62) + skuDetailsList.toString());

        details.append(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62) + callbackType + Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}));

        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails skuDetails = skuDetailsList.get(i);
            details.append(
                    String.format(Locale.getDefault(),
                            Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}),
                            skuDetails.getSku(), skuDetails.getPrice())
            );
            if (i != skuDetailsList.size() - 1) {
                details.append("\n");
            }
            scrCompiler.postSkuDetails(skuDetails);
        }

        scrCompiler.logWithTimestamp(Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{})+ details.toString());
        scrCompiler.subscriptionDetailsLoaded = true;
        scrCompiler.setupLatch.countDown();
    }
}
