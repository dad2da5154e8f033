package app.ads.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class NativeAdHolder {
    private MaxAd ad;
    private MaxNativeAdLoader nativeLoader;
    private int slot;

    public NativeAdHolder(MaxAd ad, int slot, MaxNativeAdLoader nativeLoader) {
        this.ad = ad;
        this.slot = slot;
        this.nativeLoader = nativeLoader;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return this.slot;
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
