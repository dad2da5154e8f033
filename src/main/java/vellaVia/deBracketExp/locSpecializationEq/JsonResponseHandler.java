/*
 * Turns the HTTP result for one purchase request into either a purchase post or an error post on
 * scrCompiler. Both callbacks first emit two events carrying the SKU and the order id. On success
 * the body is parsed as JSON and merged with the request's original payload through
 * BillingApi.mergeJson, and the merged string goes to scrCompiler.postPurchase.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.igadg9n3.http.ResultListener;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

import app.resources.Strings;

import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler implements ResultListener
{
    final PurchaseTokenCallback request;

    JsonResponseHandler(PurchaseTokenCallback callback)
    {
        request = callback;
    }

    @Override
    public void onSuccess(String body) {
        try {
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}), request.sku);
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}), request.purchase.getOrderId());

            Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}) + body);

            // If either the body or the stored payload is not valid JSON, a JSONException reaches
            // the catch, which posts code -1 with the parser message instead of a purchase.
            JSONObject response = new JSONObject(body);
            JSONObject merged = BillingApi.mergeJson(new JSONObject(request.payload), response);
            scrCompiler.postPurchase(request.purchase, merged.toString());
        } catch (JSONException e) {
            Logger.debug(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109) + e.getMessage());
            scrCompiler.postErrorResult(-1, e.getMessage());
        }
    }

    @Override
    public void onError(int code, String message) {
        signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), request.sku);
        signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -109, new byte[]{}), request.purchase.getOrderId());
        Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}) + code + Strings.decodeSeedFirst((byte) -109, new byte[]{}, new byte[]{}) + message);
        // The server's message is only logged; the posted error keeps the HTTP code but carries
        // fixed text.
        scrCompiler.postErrorResult(code, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -109));
    }
}
