/*
 * Forwards each paid-revenue callback from the MAX SDK to the adapter's reportRevenue, along with
 * the activity captured at construction. Its body matches RevenueListener.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueForwarder2 implements MaxAdRevenueListener {

    final AppLovinMaxAdapter tracker;
    final Activity activity;

    AdRevenueForwarder2(AppLovinMaxAdapter tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        tracker.reportRevenue(activity, ad);
    }
}
