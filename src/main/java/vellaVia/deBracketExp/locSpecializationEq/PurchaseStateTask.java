/*
 * Acts on one purchase according to its state. A PURCHASED purchase goes to
 * scrCompiler.handlePurchased, and then a PurchaseCleanupTask is queued on the UI thread. A
 * PENDING purchase emits both order ids as events, appends to the shared log, and posts an error
 * coded with the state value. Any other state does nothing.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.Purchase;

import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

import app.resources.Strings;

class PurchaseStateTask implements Runnable
{
    final BillingEventHandler activity;
    final Purchase purchase;
    final String orderId;
    /**
     * The caller supplies this buffer, and StringBuffer synchronizes each append, so other threads
     * may write to it concurrently.
     */
    final StringBuffer log;

    PurchaseStateTask(BillingEventHandler activity, Purchase purchase, String orderId, StringBuffer log)
    {
        this.activity = activity;
        this.purchase = purchase;
        this.orderId = orderId;
        this.log = log;
    }

    @Override
    public void run() {
        if (this.purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            scrCompiler.handlePurchased(this.purchase);
            this.activity.dispatcher.runOnUiThread(new PurchaseCleanupTask(this));
        } else if (this.purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -83, new byte[]{}), purchase.getOrderId());
            signalStatementLiteral.dispatchEvent(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -83, new byte[]{}), orderId);

            log.append(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -83));

            scrCompiler.postErrorResult(this.purchase.getPurchaseState(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -83, new byte[]{}));
        }
    }
}
