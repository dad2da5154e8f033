/*
 * Forwards AppLovin MAX revenue-paid callbacks to the adapter's reportRevenue, passing the
 * Activity captured when this listener was created.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RevenueCallback implements MaxAdRevenueListener {
    final AppLovinMaxAdapter handler;
    final Activity activity;

    RevenueCallback(AppLovinMaxAdapter handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        handler.reportRevenue(activity, ad);
    }
}
