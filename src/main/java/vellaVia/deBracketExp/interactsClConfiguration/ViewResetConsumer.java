package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

/**
 * Shows the picked plugin's interstitial in the activity's own window, out of any layout.
 */
class ViewResetConsumer extends ViewConsumer {
    final boolean logShown;

    ViewResetConsumer(boolean logShown) {
        this.logShown = logShown;
    }

    @Override
    public void accept(BannerAdBase ad) {
        ad.resetAndShow();
        ad.setRevenue(0.0);
        if (logShown) {
            deriAtomic.logMessage(ad.getFullPath());
        }
    }
}
