/*
 * Positions banners in the overlay layout. When an overlay exists, it builds wrap-content layout
 * params centred horizontally and pinned to the top or bottom, applies both margins, and stores
 * the params and alignment in shared static state. It then asks every plugin to show its banner
 * with those params.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.Iterator;

import app.ads.banner.BannerAdBase;

class OverlayAlignTask implements Runnable {
    final int marginLeft;
    final int marginTop;
    final boolean alignTop;

    OverlayAlignTask(int marginLeft, int marginTop, boolean alignTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.alignTop = alignTop;
    }

    @Override
    public void run() {
        Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -2), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -2) + this.marginLeft + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -2, new byte[]{}) + this.marginTop + Strings.decodeSeedFirst((byte) -2, new byte[]{}, new byte[]{}) + this.alignTop);
        // With no overlay layout nothing changes, and the earlier params and alignment stay in
        // place.
        if (BannerAdBase.getOverlayLayout() != null) {
            // A fresh params object is built on each run, so a rule from an earlier alignment,
            // such as ALIGN_PARENT_TOP, does not linger after a switch to bottom.
            propertyHas.overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            propertyHas.alignTop = this.alignTop;
            propertyHas.overlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            propertyHas.overlayParams.addRule(this.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            propertyHas.overlayParams.leftMargin = this.marginLeft;
            propertyHas.overlayParams.topMargin = this.marginTop;
            // Every plugin receives the same params object.
            Iterator<BannerAdBase> iterator = MediationHub.pluginMap.values().iterator();

            while (iterator.hasNext()) {
                BannerAdBase plugin = iterator.next();
                plugin.showBanner(BannerAdBase.getOverlayLayout(), propertyHas.overlayParams);
            }
        }

    }
}
