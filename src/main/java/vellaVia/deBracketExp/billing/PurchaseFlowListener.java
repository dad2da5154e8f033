/*
 * Starts a Google Play purchase once a SKU details query answers. If the query returned at least
 * one SKU, it builds flow parameters for the first one and launches the billing flow on the stored
 * activity. The launch goes through the shared static BillingApi.billingClient, not through the
 * stored manager.
 */
package vellaVia.deBracketExp.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class PurchaseFlowListener implements SkuDetailsResponseListener
{
	final BillingApi billingManager;
	final Activity activity;

	PurchaseFlowListener( BillingApi billingManager , Activity activity )
	{
		this.billingManager = billingManager;
		this.activity = activity;
	}

	@Override
	public void onSkuDetailsResponse( BillingResult billingResult, List<SkuDetails> skuDetails )
	{
		// A null or empty list starts nothing. The response code is not checked here, and only the
		// first SKU in the list is ever offered.
		if( skuDetails != null && !skuDetails.isEmpty() )
		{
			BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails( skuDetails.get( 0 ) ).build();
			BillingApi.billingClient.launchBillingFlow( activity , flowParams );
		}
	}
}
