/*
 * Loads AppLovin MAX native ads one request at a time and turns each loaded ad into a native slot
 * plus a clickable view for BannerAdBase to show from. load numbers each request, builds a
 * MaxNativeAdLoader and wires its revenue and native listeners to it. On success onMaxAdLoaded
 * replaces the queued slot, scores the plugin by the ad's revenue and posts a RetryLoadTask. A
 * load error posts an ErrorReportTask with type 3. The loader and holder fields are shared by
 * load, the callbacks and releaseAdNative.
 */
package app.ads.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import vellaVia.deBracketExp.interactsClConfiguration.widget.TouchInterceptLayout;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.attribution.AdImpressionData;
import vellaVia.functorCaRaw.daSuspend.attribution.EventBus;

import app.resources.Strings;

/**
 * The AppLovin MAX plugin: loads MAX native ads, shows the loaded one through the base class and
 * hands each ad's revenue to analytics and attribution.
 */
public class AppLovinMaxAdapter extends BannerAdBase {
    static final String NAME = "applovin_max";
    /** The ad type the native slots are cached under. */
    static final int NATIVE_TYPE = 3;

    final String logTag = getClass().getSimpleName();
    private MaxNativeAdLoader loader;
    private NativeAdHolder holder;
    private int adIndex;

    public AppLovinMaxAdapter(Activity activity) {
        super(NAME, activity);
    }

    /**
     * AppLovin's SDK starts only when an activity is attached; the three public flags and the base
     * call, which sets initialized and queues a load, run either way.
     */
    @Override
    public void onSdkInit() {
        if (activity != null) {
            AppLovinSdk.getInstance(activity).initializeSdk(new SdkInitListener(this));
        }
        active2 = true;
        closed4 = true;
        configCache2 = true;
        super.onSdkInit();
    }

    @Override
    protected void load(Activity activity) {
        // Post-increment: the first request gets index 0 and the next gets 1, so each listener
        // carries the number of its own request.
        final int index = adIndex++;
        // A new loader per request replaces the field, so releaseAdNative only reaches the loader
        // of the latest request.
        loader = new MaxNativeAdLoader(NAME, activity);
        loader.setRevenueListener(new AdRevenueForwarder(this, activity));
        loader.setNativeAdListener(new NativeAdListenerBase(this, index) {
            @Override
            public void onAdLoadedInternal(int position, int index, MaxAd ad) {
                onMaxAdLoaded(index, ad);
            }

            @Override
            public void onAdLoadFailedInternal(MaxError error, int position, int index) {
                // The error code, type 3 and the failure time go to the hub as a posted
                // ErrorReportTask.
                MediationHub.post(new ErrorReportTask(AppLovinMaxAdapter.this, error.getCode(), NATIVE_TYPE,
                        System.currentTimeMillis()));
            }

            @Override
            public void onAdClickedInternal(int position, int index, MaxAd ad) {
                // The loader's position is passed in logAndReport's type argument, so lookupLabel
                // names that position in the click event.
                logAndReport(index, position, ad.getAdUnitId(), ad.getNetworkName(), NAME);
            }
        });
        loader.loadAd();
    }

    void onMaxAdLoaded(int index, MaxAd ad) {
        // The holder ties the ad to its request index and loader; getAdIndex and releaseAdNative
        // read it.
        holder = new NativeAdHolder(ad, index, loader);
        // the ad is cached as a slot of its type; a tap on it hands the slot on (PendingAdSwapTask)
        final AdSlot<MaxAd> slot = new AdSlot<>();
        TouchInterceptLayout frame = new TouchInterceptLayout(activity);
        frame.addView(new MaxNativeAdView(activity));
        slot.setAdView(frame);
        slot.setData(ad);
        slot.setIndex(index);
        slot.setAdType(NATIVE_TYPE);
        slot.setAdUnitIdText(ad.getAdUnitId());
        slot.setCreativeId(ad.getNetworkName());
        slot.setPrice(ad.getRevenue());
        slot.setOverlay(new AdOverlay(activity, (int) AdOverlay.DEFAULT_SIZE));
        // the slot of the ad this one replaces is released
        AdSlot replaced = (AdSlot) getQueues(NATIVE_TYPE).pendingRequests.peek();
        if (replaced != null) {
            releaseHolder(replaced);
        }
        getQueues(NATIVE_TYPE).pendingRequests.add(slot);
        // The click handler captures this call's slot, so a tap on this view always hands on that
        // slot, even after later loads replace adView.
        adView = new AdTemplateView(activity, frame, view -> {
            slot.setClicked(true);
            slot.reportTouch(NATIVE_TYPE);
            pendingSlot = slot;
            MediationHub.post(new PendingAdSwapTask(this));
        });
        // a loaded ad ranks by its revenue; one without a figure still ranks above none
        double score = ad.getRevenue() > 0 ? ad.getRevenue() : 1.0;
        // All four fields get the same score, so getEcpm, getLatency, getLastRevenue and getScore
        // agree while the base class counts an ad as loaded.
        setValue(score);
        setPrice(score);
        setRatio(score);
        setRevenue(score);
        MediationHub.post(new RetryLoadTask(this));
    }

    int getAdIndex(int index, MaxAd ad) {
        // The holder's stored index is used only when the given ad is the very object the holder
        // has; otherwise the caller's index stands, as after a newer load replaced the holder.
        return holder != null && holder.getAd() == ad ? holder.getIndex() : index;
    }

    /** One paid impression: to analytics, and to attribution through the event bus. */
    void reportRevenue(Activity activity, MaxAd ad) {
        Logger.error(logTag, getFullPath() + " revenue " + ad.getRevenue());
        signalStatementLiteral.reportEvent(getName(), ad.getAdUnitId(), ad.getNetworkName(), ad.getRevenue(), getFullPath());
        AdImpressionData data = new AdImpressionData();
        data.adNetwork = Strings.decodeSeedFirst((byte) 6, new byte[]{}, new byte[]{});
        data.adValue = ad;
        EventBus.notifyAdImpression(data);
    }

    @Override
    public void releaseAdNative() {
        // The ad is destroyed only when both a loader and a held ad exist; the holder is cleared
        // either way before the base class drops adView and the loaded flag.
        if (loader != null && holder != null) {
            loader.destroy(holder.getAd());
        }
        holder = null;
        super.releaseAdNative();
    }
}
