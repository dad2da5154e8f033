/*
 * Takes the result of a purchases query and moves the handling of the returned list onto the
 * host's UI thread through a PurchaseProcessor.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.sellaVel.softwarePale.slAssociative;

import java.util.List;

class HistoryCheckListener implements PurchasesResponseListener {
	final slAssociative host;

	HistoryCheckListener(slAssociative host) {
		this.host = host;
	}

	@Override
	public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
		// The billing result is not passed on; only this listener and the list reach the
		// processor.
		host.runOnUiThread(new PurchaseProcessor(this, list));
	}
}
