/*
 * Turns AppLovin MAX native-ad callbacks into three abstract hooks, each given the index fixed at
 * construction. Click positions come from the owner's getAdIndex, while load failures and
 * successes pass position 0. A successful load also logs the network name under the owner's log
 * tag.
 */
package app.ads.banner;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 原生广告监听基类，处理广告点击、加载失败和加载成功的回调。
 */
abstract class NativeAdListenerBase extends MaxNativeAdListener {
    final AppLovinMaxAdapter owner;
    /**
     * Passed unchanged as the index argument to every hook.
     */
    private final int adIndex;

    public NativeAdListenerBase(AppLovinMaxAdapter owner, int adIndex) {
        this.owner = owner;
        this.adIndex = adIndex;
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Only clicks ask the owner for a position, computed from this index and the clicked ad.
        onAdClickedInternal(owner.getAdIndex(adIndex, ad), adIndex, ad);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        onAdLoadFailedInternal(error, 0, adIndex);
    }

    @Override
    public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
        onAdLoadedInternal(0, adIndex, ad);
        Logger.error(owner.logTag,
                adIndex + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 87, new byte[]{})
                        + ad.getNetworkName());
    }

    public abstract void onAdLoadedInternal(int position, int index, MaxAd ad);

    public abstract void onAdLoadFailedInternal(MaxError error, int position, int index);

    public abstract void onAdClickedInternal(int position, int index, MaxAd ad);
}
