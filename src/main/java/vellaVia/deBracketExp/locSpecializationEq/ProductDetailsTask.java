/*
 * Passes one SkuDetails's id, price, title and description to scrCompiler.portMethodComp, in that
 * argument order.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.SkuDetails;

class ProductDetailsTask implements Runnable
{
    final SkuDetails details;

    ProductDetailsTask(SkuDetails details)
    {
        this.details = details;
    }

    @Override
    public void run() {
        scrCompiler.portMethodComp(details.getSku(), details.getPrice(), details.getTitle(), details.getDescription());
    }
}
