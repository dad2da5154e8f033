/*
 * Reports the price of one purchase from its SKU details. It reads the first returned entry,
 * converts the micros price to currency units, and logs the price with its currency. It then emits
 * the price and the order id as events and passes the product id, both tags, the price and the
 * currency code to signalStatementLiteral.reportEvent. A null or empty list reports nothing, and
 * the response code is never checked.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

import app.resources.Strings;

import java.util.List;

class SkuPriceResponder implements SkuDetailsResponseListener
{
    final BillingEventHandler context;
    final Purchase purchase;
    final String productId;
    final String sourceTag;
    final String callerTag;

    SkuPriceResponder(BillingEventHandler handler, Purchase purchase, String productId, String sourceTag, String callerTag)
    {
        this.context = handler;
        this.purchase = purchase;
        this.productId = productId;
        this.sourceTag = sourceTag;
        this.callerTag = callerTag;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> list) {
        if (list != null && list.size() > 0) {
            SkuDetails details = list.get(0);

            // micros to currency units
            double price = details.getPriceAmountMicros() * 1. / 1E06;

            // The price is the micros amount divided by one million; for example, 2,990,000 micros
            // gives 2.99 in the currency code shown.
            Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) -83, new byte[]{}, new byte[]{}) + price + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -83, new byte[]{}) + details.getPriceCurrencyCode());

            // Appending "" turns the double into its string form, so 2.99 is sent as "2.99".
            signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -83), price + "");
            signalStatementLiteral.dispatchEvent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -83), purchase.getOrderId());

            signalStatementLiteral.reportEvent(productId, sourceTag, callerTag, price, details.getPriceCurrencyCode());
        }
    }
}
