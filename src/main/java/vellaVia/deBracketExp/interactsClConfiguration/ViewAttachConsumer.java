/*
 * Consumer that places an ad's view at full width and height into the shared bottom layout, then
 * requests an ad for the current activity with the same -1001 and 2 values.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

class ViewAttachConsumer extends ViewConsumer {
    final boolean logShown;

    ViewAttachConsumer(boolean logShown) {
        this.logShown = logShown;
    }

    @Override
    public void accept(BannerAdBase ad) {
        Logger.error(AdDisplayManager.getLogTag(), ad.getFullPath() + Strings.decodeSeedFirst(
                (byte) 0x6e,
                new byte[] {},
                new byte[] {}
        ));
        ad.placeView(BannerAdBase.getBottomLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 2);
        ad.onAdRequest(MediationHub.currentActivity, -1001, 2, null);
        // logShown, fixed at construction, decides whether the ad path is also passed to
        // deriAtomic.
        if (logShown) {
            deriAtomic.logMessage(ad.getFullPath());
        }
        // Set after every accept whatever logShown is; the flag is static, so it is shared by all
        // ads.
        BannerAdBase.forceReload = true;
    }
}
