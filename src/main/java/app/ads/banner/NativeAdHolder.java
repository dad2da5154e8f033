/*
 * Mutable holder that pairs a MaxAd with a MaxNativeAdLoader and an int index. Each field can be
 * replaced through its setter after construction, so one holder can be pointed at a new ad or
 * position. Nothing is validated, so null ads or loaders are stored and returned as given.
 */
package app.ads.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class NativeAdHolder {
    private MaxAd ad;
    private MaxNativeAdLoader nativeLoader;
    private int index;

    public NativeAdHolder(MaxAd ad, int index, MaxNativeAdLoader nativeLoader) {
        this.ad = ad;
        this.index = index;
        this.nativeLoader = nativeLoader;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setNativeLoader(MaxNativeAdLoader nativeLoader) {
        this.nativeLoader = nativeLoader;
    }

    public MaxNativeAdLoader getNativeLoader() {
        return this.nativeLoader;
    }

    public MaxAd getAd() {
        return this.ad;
    }
}
