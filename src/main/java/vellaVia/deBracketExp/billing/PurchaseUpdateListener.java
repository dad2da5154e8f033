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
	public String skuType;

	final BillingManager billingManager;

	PurchaseUpdateListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

	/**	Purchases Updated Listener to call the listeners. */
	@Override
	public void onPurchasesUpdated( BillingResult billingResult, @Nullable List<Purchase> purchases )
	{
		BillingManager.log( Strings.decodeWithSeed(new byte[]{}, new byte[]{} , (byte) -119 ) + billingResult.getResponseCode() + billingResult.getDebugMessage() );

		if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null )
		{
			for( Purchase purchase : purchases )
			{
				for( PurchaseCallback callback : BillingManager.listeners )
				{
					Map<String , String> tokenStates = BillingManager.getTokenStates();
					Object object = tokenStates.get( purchase.getPurchaseToken() );
					if( Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{} ).equals( object ) )
					{
						BillingManager.log( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + purchase.getSkus().toString() );
					}
					else
					{
						boolean isSubscription = callback.productId.equals( skuType );
						boolean shouldConsume = callback.shouldConsume( purchase , isSubscription );

						if( isSubscription && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0 )
						{
							String friendlyName = billingManager.resolveSku( purchase.getProducts().get( 0 ) );
							BillingManager.log( Strings.decodeWithSeed(new byte[]{}, new byte[]{} , (byte) -119 ) + purchase.getProducts().toString() + Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{} ) + friendlyName );

							if( BillingManager.skipPurchases )
							{
								continue;
							}

							if( Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{} ).equals( friendlyName ) )
							{
								if( shouldConsume )
								{
									BillingManager.log( Strings.decodeWithSeed(new byte[]{}, new byte[]{} , (byte) -119 ) );
									billingManager.consumePurchase( skuType , purchase );
								}
								else
								{
									if( BillingManager.autoAcknowledge )
									{
										if( !purchase.isAcknowledged() )
										{
											BillingManager.log( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + friendlyName );
											billingManager.acknowledgePurchase( skuType , purchase );
										}
									}
								}
							}
							else
							{
								if( Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{} ).equals( friendlyName ) )
								{
									if( BillingManager.autoAcknowledge )
									{
										if( !purchase.isAcknowledged() )
										{
											BillingManager.log( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + friendlyName );
											billingManager.acknowledgePurchase( skuType , purchase );
										}
									}
								}
							}
						}
						else
						{
							if( purchase.getPurchaseState() == Purchase.PurchaseState.PENDING )
							{
								Map<String , String> states = BillingManager.getTokenStates();
								states.put( purchase.getPurchaseToken() , Strings.decodeSeedFirst((byte) -119, new byte[]{}, new byte[]{} ) );
								BillingManager.saveTokenStates( states );

								Logger.debug(Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) , Strings.decodeWithKeyFirst(new byte[]{}, (byte) -119, new byte[]{} ) + purchase.getSkus().toString() );
								BillingManager.log( Strings.decodeWithKeyFirst(new byte[]{},  (byte) -119, new byte[]{} ) + purchase.getSkus().toString() );
							}
						}
					}
				}
			}
		}
		else
		{
			if( BillingManager.debugLogging )
			{
				BillingManager.log( Strings.decodeWithSeed(new byte[]{} , new byte[]{} , (byte) -119 ) + billingResult.getResponseCode() + Strings.decodeWithKeyFirst(new byte[]{} ,  (byte) -119, new byte[]{} ) + billingResult.getDebugMessage() );
			}

			for( PurchaseCallback callback : BillingManager.listeners )
			{
				callback.notifyEvent( CallbackType.PURCHASE_UPDATE , billingResult , callback.productId.equals( skuType ) , null );
			}
		}
	}

}
