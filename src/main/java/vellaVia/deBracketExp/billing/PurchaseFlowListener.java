package vellaVia.deBracketExp.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class PurchaseFlowListener implements SkuDetailsResponseListener
{
	final BillingManager billingManager;
	final Activity activity;

	PurchaseFlowListener( BillingManager billingManager , Activity activity )
	{
		this.billingManager = billingManager;
		this.activity = activity;
	}

	@Override
	public void onSkuDetailsResponse( BillingResult billingResult, List<SkuDetails> skuDetails )
	{
		if( skuDetails != null && !skuDetails.isEmpty() )
		{
			BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails( skuDetails.get( 0 ) ).build();
			BillingManager.billingClient.launchBillingFlow( activity , flowParams );
		}
	}
}
