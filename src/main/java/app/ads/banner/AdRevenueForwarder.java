/*
 * AppLovin MAX revenue listener that passes each paid-revenue callback, together with the Activity
 * captured at construction, to AppLovinMaxAdapter.reportRevenue.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueForwarder implements MaxAdRevenueListener {
    final AppLovinMaxAdapter ref;
    final Activity activity;

    AdRevenueForwarder(AppLovinMaxAdapter adapter, Activity activity) {
        this.ref = adapter;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        this.ref.reportRevenue(activity, ad);
    }
}
