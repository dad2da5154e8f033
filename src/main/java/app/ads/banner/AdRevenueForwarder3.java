/*
 * Revenue listener for AppLovin MAX ads that passes each paid-revenue event, together with the
 * activity captured at construction, to the owning adapter's reportRevenue.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueForwarder3 implements MaxAdRevenueListener {

    final AppLovinMaxAdapter owner;
    final Activity activity;

    AdRevenueForwarder3(AppLovinMaxAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        owner.reportRevenue(activity, ad);
    }
}
