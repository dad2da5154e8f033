/*
 * Prepares the shared banner overlay and loads banners into it. Throttle time is marked when the
 * network is down. The task then turns the overlay on, records the current activity and installs a
 * tracker. That tracker sends visibility, refresh and alignment events back to propertyHas. The
 * overlay RelativeLayout is built only if none exists, and propertyHas.viewAdded keeps it from
 * being added to the content view twice. The layout params, the gravity and the load loop all sit
 * inside the overlayParams null check. That means only the first run that builds the params loads
 * and attaches ads, and alignTop is read just that once.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.sellaVel.softwarePale.recoCleanup;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;
import app.ads.banner.LoadCallback;

class OverlayInitTask implements Runnable {
    @Override
    public void run() {
        if (!NetworkMonitor.isAvailable()) {
            ThrottleBase.markTime();
        }
        propertyHas.overlayEnabled = true;
        MediationHub.currentActivity = recoCleanup.getActivity();

        // One tracker serves every BannerAdBase, and each run replaces the tracker set earlier.
        BannerAdBase.setTracker(new LoadCallback() {
            @Override
            public void onVisibilityChanged() {
                propertyHas.postVisibility(true);
            }

            @Override
            public void onRefresh() {
                propertyHas.assDot();
            }

            @Override
            public void onAlignmentChanged() {
                propertyHas.postHold(true);
            }
        });
        if (BannerAdBase.getOverlayLayout() == null) {
            BannerAdBase.setOverlayLayout(new RelativeLayout(MediationHub.currentActivity));
            if (!propertyHas.viewAdded) {
                propertyHas.viewAdded = true;
                MediationHub.currentActivity.addContentView(BannerAdBase.getOverlayLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Params are centred horizontally and pinned top or bottom by alignTop, for example
        // alignTop false gives ALIGN_PARENT_BOTTOM with Gravity.BOTTOM.
        if (propertyHas.overlayParams == null) {
            propertyHas.overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            propertyHas.overlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            propertyHas.overlayParams.addRule(propertyHas.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);

            Logger.debug(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}) + propertyHas.alignTop);

            if (propertyHas.alignTop) {
                BannerAdBase.getOverlayLayout().setGravity(Gravity.TOP);
            } else {
                BannerAdBase.getOverlayLayout().setGravity(Gravity.BOTTOM);
            }

            for (BannerAdBase ad : MediationHub.pluginMap.values()) {
                // An ad loads here when it has failed or when the mode is NORMAL. In NORMAL mode
                // every ad qualifies.
                if (ad.isFailed() || MediationHub.currentMode() == AdMode.NORMAL) {
                    Logger.debug(propertyHas.logTag, ad.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}));
                    ad.checkAndLoad(MediationHub.currentActivity);
                    // An IllegalStateException from attachLayout is only logged, so the loop goes
                    // on to the next ad.
                    try {
                        ad.attachLayout(BannerAdBase.getOverlayLayout(), propertyHas.overlayParams);
                    } catch (IllegalStateException e) {
                        Logger.debug(propertyHas.logTag, Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }
}
