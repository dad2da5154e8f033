/*
 * Places the picked plugin's view in the shared bottom layout at full width and height under id
 * -1001, requests an ad for MediationHub's current activity with the same id and type, and logs
 * the plugin's path when asked.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.widget.RelativeLayout;

import app.ads.banner.BannerAdBase;

/**
 * Shows the picked plugin's ad as type 6 over the whole bottom layout.
 */
class ViewAddConsumer extends ViewConsumer {
    final boolean logShown;

    ViewAddConsumer(boolean logShown) {
        this.logShown = logShown;
    }

    @Override
    public void accept(BannerAdBase ad) {
        ad.placeView(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 6);
        ad.onAdRequest(MediationHub.currentActivity, -1001, 6, null);
        if (logShown) {
            deriAtomic.logMessage(ad.getFullPath());
        }
        // Set after every placement, whether or not logging is on.
        BannerAdBase.forceReload = true;
    }
}
