/*
 * Handles purchase updates from the billing client and routes them to the shared callbacks and to
 * the billing manager. On an OK result, each purchase is checked once per registered callback. A
 * token already stored with the marker state only produces a message. A purchased item whose
 * callback matches skuType may be consumed or acknowledged. A pending item has its token saved in
 * the persisted transaction map. Any other result is sent to every callback as a PURCHASE_UPDATE
 * event.
 */
package vellaVia.deBracketExp.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.List;
import java.util.Map;

class PurchaseUpdateListener implements PurchasesUpdatedListener
{
	/**
	 * Compared with each callback's productId to set isSubscription, and passed as the type to the
	 * consume and acknowledge calls.
	 */
	public String skuType;

	final BillingApi billingManager;

	PurchaseUpdateListener(BillingApi billingManager) {
        this.billingManager = billingManager;
    }

	/**	Purchases Updated Listener to call the listeners. */
	@Override
	public void onPurchasesUpdated( BillingResult billingResult, @Nullable List<Purchase> purchases )
	{
		BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{}, new byte[]{} , (byte) -119 ) + billingResult.getResponseCode() + billingResult.getDebugMessage() );

		if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null )
		{
			for( Purchase purchase : purchases )
			{
				for( PurchaseCallback callback : BillingApi.callbacks )
				{
					// The map is reloaded for every purchase and callback pair, so a token saved
					// by the pending branch in an earlier pass of this loop is seen by later
					// callbacks.
					Map<String , String> tokenStates = BillingApi.loadTransactions();
					Object object = tokenStates.get( purchase.getPurchaseToken() );
					if( Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{} ).equals( object ) )
					{
						BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + purchase.getSkus().toString() );
					}
					else
					{
						boolean isSubscription = callback.productId.equals( skuType );
						boolean shouldConsume = callback.shouldConsume( purchase , isSubscription );

						// Only purchased items that have at least one SKU and whose callback
						// matches skuType reach consume or acknowledge; every other case falls
						// through to the pending check.
						if( isSubscription && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0 )
						{
							String friendlyName = billingManager.getSkuName( purchase.getProducts().get( 0 ) );
							BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{}, new byte[]{} , (byte) -119 ) + purchase.getProducts().toString() + Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{} ) + friendlyName );

							// With skipPurchases set, handling stops after the message and moves
							// on to the next callback.
							if( BillingApi.skipPurchases )
							{
								continue;
							}

							// The callback's shouldConsume answer chooses consumption. When it
							// declines, the purchase is acknowledged only if autoAcknowledge is
							// set and it is not already acknowledged.
							if( Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{} ).equals( friendlyName ) )
							{
								if( shouldConsume )
								{
									BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{}, new byte[]{} , (byte) -119 ) );
									billingManager.consumePurchase( skuType , purchase );
								}
								else
								{
									if( BillingApi.autoAcknowledge )
									{
										if( !purchase.isAcknowledged() )
										{
											BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + friendlyName );
											billingManager.acknowledgePurchase( skuType , purchase );
										}
									}
								}
							}
							else
							{
								if( Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{} ).equals( friendlyName ) )
								{
									if( BillingApi.autoAcknowledge )
									{
										if( !purchase.isAcknowledged() )
										{
											BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + friendlyName );
											billingManager.acknowledgePurchase( skuType , purchase );
										}
									}
								}
							}
						}
						else
						{
							// Storing the token with the marker state means a later update
							// carrying the same token only yields a message and is not processed
							// again.
							if( purchase.getPurchaseState() == Purchase.PurchaseState.PENDING )
							{
								Map<String , String> states = BillingApi.loadTransactions();
								states.put( purchase.getPurchaseToken() , Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{} ) );
								BillingApi.saveTransactions( states );

								Logger.debug(Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) , Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{} ) + purchase.getSkus().toString() );
								BillingApi.showMessage( Strings.decodeWithKeyFirst(new byte[]{},  (byte) -119, new byte[]{} ) + purchase.getSkus().toString() );
							}
						}
					}
				}
			}
		}
		else
		{
			// The code and debug text are shown only in verbose mode.
			if( BillingApi.verbose )
			{
				BillingApi.showMessage( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + billingResult.getResponseCode() + Strings.decodeWithKeyFirst(new byte[]{} ,  (byte) -119, new byte[]{} ) + billingResult.getDebugMessage() );
			}

			// Each callback is flagged by whether its productId equals skuType.
			for( PurchaseCallback callback : BillingApi.callbacks )
			{
				callback.onBillingEvent( CallbackType.PURCHASE_UPDATE , billingResult , callback.productId.equals( skuType ) , null );
			}
		}
	}

}
