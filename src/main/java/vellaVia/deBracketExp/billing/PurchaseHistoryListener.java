/*
 * Passes the result of a purchase history query to every callback in the shared static
 * BillingApi.callbacks list. On success, each callback receives the full record list. Otherwise,
 * each callback gets a PURCHASE_HISTORY billing event.
 */
package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener
{

	final BillingApi billingManager;

	/**
	 * The product id this query was made for; on failure it decides which callbacks are flagged.
	 */
	private String productId;

	public PurchaseHistoryListener( BillingApi billingManager , String productId )
	{
		this.billingManager = billingManager;
		this.productId = productId;
	}

	@Override
	public void onPurchaseHistoryResponse( BillingResult result , List<PurchaseHistoryRecord> purchaseList )
	{
		// A null list is handled as a failure even when the code is OK.
		if( result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null )
		{
			for( PurchaseCallback callback : BillingApi.callbacks )
			{
				callback.onPurchaseHistory( purchaseList );
			}
		}
		else
		{
			for( PurchaseCallback callback : BillingApi.callbacks )
			{
				// The flag is true only for a callback whose productId equals this listener's, so
				// callbacks for other products still hear of the failure but with false.
				callback.onBillingEvent( CallbackType.PURCHASE_HISTORY , result , callback.productId.equals( productId ) , null );
			}
		}
	}
}
