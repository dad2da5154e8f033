/*
 * Takes the payload token for a purchase and passes it on for verification. On success the token
 * is stored in scrCompiler.pendingPayload and sent to BillingApi.verifyPurchase, together with the
 * purchase token and the handler's dispatcher. A JsonResponseHandler wrapping this callback
 * receives the reply. On a token error, or if verification throws IOException, an error result
 * with code -1 is posted.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.deBracketExp.billing.TokenCallback;
import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.IOException;

class PurchaseTokenCallback implements TokenCallback {
    final BillingEventHandler handler;
    final String sku;
    final Purchase purchase;
    final String payload;
    PurchaseTokenCallback(BillingEventHandler handler, String sku, Purchase purchase, String payload){
        this.handler = handler;
        this.sku = sku;
        this.purchase = purchase;
        this.payload = payload;
    }

    @Override
    public void onSuccess(String token) {
        scrCompiler.pendingPayload = token;
        Logger.debug(scrCompiler.getLogTag(),Strings.decodeSeedFirst((byte) -83, new byte[0], new byte[0])+scrCompiler.pendingPayload);
        try {
            // The shared field is sent rather than the token argument; the two hold the same value
            // here.
            BillingApi.verifyPurchase(handler.dispatcher, sku, purchase.getPurchaseToken(), scrCompiler.pendingPayload, new JsonResponseHandler(this));
        } catch (IOException e) {
            Logger.debug(scrCompiler.getLogTag(), e.getMessage());
            scrCompiler.postErrorResult(-1,e.getMessage());
        }
    }

    @Override
    public void onError(String describe) {
        Logger.info(scrCompiler.getLogTag(),Strings.decodeWithKeyFirst(new byte[0], (byte) -83, new byte[0])+describe);
        scrCompiler.postErrorResult(-1,describe);
    }
}
