// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader. No network: loadAd()
// answers at once with a plain MaxNativeAdView and a MaxAd carrying the revenue figure set on the loader,
// and reports that revenue to the revenue listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    /** The revenue each loaded ad reports; 0 unless a run or test sets it. */
    public static double revenue;

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        MaxAd ad = new MaxAd(adUnitId, "AppLovin", revenue);
        if (listener != null) {
            listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy(MaxAd ad) {
    }
}
