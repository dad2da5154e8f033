/*
 * Runnable that places one banner ad into a shared full-screen overlay layout on the current
 * activity. On a run where they are missing, it builds the shared layout params, centered
 * horizontally and pinned to the parent's top or bottom by propertyHas.alignTop. It also creates
 * the overlay RelativeLayout and adds it to the activity's content at most once. It then sets the
 * overlay gravity to match alignTop. Only if the ad had failed, or the ad mode is SHOW_ALL, does
 * it load the ad, attach it to the overlay and show it.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class BannerAttachTask implements Runnable {
    final BannerAdBase element;

    BannerAttachTask(BannerAdBase element) {
        this.element = element;
    }

    @Override
    public void run() {
        // The params are built once and cached in propertyHas, so their top or bottom rule follows
        // alignTop as it was on that first run, even if the gravity set below follows a later
        // value.
        if (propertyHas.overlayParams == null) {
            propertyHas.overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            propertyHas.overlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            propertyHas.overlayParams.addRule(propertyHas.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            Logger.error(propertyHas.logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte)0xFE,
                    new byte[]{}) + propertyHas.alignTop);
        }
        if (BannerAdBase.getOverlayLayout() == null) {
            BannerAdBase.setOverlayLayout(new RelativeLayout(MediationHub.currentActivity));
            // viewAdded is set before the add and is never cleared here, so the content view
            // receives an overlay layout at most once.
            if (!propertyHas.viewAdded) {
                propertyHas.viewAdded = true;
                MediationHub.currentActivity.addContentView(BannerAdBase.getOverlayLayout(),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (propertyHas.alignTop) {
            BannerAdBase.getOverlayLayout().setGravity(Gravity.TOP);
        } else {
            BannerAdBase.getOverlayLayout().setGravity(Gravity.BOTTOM);
        }
        Logger.error(propertyHas.logTag, element.getFullPath() +
                Strings.decodeSeedFirst((byte)0xFE, new byte[]{}, new byte[]{}) +
                element.isFailed());
        // Any other ad when not in SHOW_ALL mode is left untouched, apart from the gravity update
        // above.
        if (element.isFailed() || MediationHub.getAdMode() == AdMode.SHOW_ALL) {
            element.checkAndLoad(MediationHub.currentActivity);
            try {
                Logger.error(propertyHas.logTag, element.getFullPath() +
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte)0xFE, new byte[]{}));
                element.attachLayout(BannerAdBase.getOverlayLayout(), propertyHas.overlayParams);
            } catch (IllegalStateException e) {
                Logger.debug(propertyHas.logTag, Strings.decodeSeedFirst((byte)0xFE,
                        new byte[]{}, new byte[]{}));
            }
            element.resetAndShow();
        }
    }
}
