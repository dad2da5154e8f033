/*
 * Keeps the position, flag, tag and activity of one show request, and when the waterfall picks a
 * plugin it hands them to AdController.displayAd. The call also passes the ad type and the network
 * monitor's group-two setting.
 */
package vellaVia.deBracketExp.interactsClConfiguration.gb6cypr;

import android.app.Activity;

import vellaVia.deBracketExp.interactsClConfiguration.ViewConsumer;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.ads.banner.BannerAdBase;

/**
 * Shows the picked plugin's ad of type 2 (ShowTypeSevenAction: of type 7) at the requested position.
 */
class ShowTypeTwoAction extends ViewConsumer {
    final int positionId;
    final boolean specified;
    final String tag;
    final Activity context;
    final int adType;

    /**
     * Defaults the ad type to 2; ShowTypeSevenAction calls the five-argument form with 7.
     */
    ShowTypeTwoAction(int positionId, boolean specified, String tag, Activity context) {
        this(positionId, specified, tag, context, 2);
    }

    ShowTypeTwoAction(int positionId, boolean specified, String tag, Activity context, int adType) {
        this.positionId = positionId;
        this.specified = specified;
        this.tag = tag;
        this.context = context;
        this.adType = adType;
    }

    @Override
    public void accept(BannerAdBase ad) {
        // The group-two setting is read at display time, not when the action is built.
        AdController.displayAd(ad, positionId, specified, tag, context, adType, NetworkMonitor.isGroupTwoEnabled());
    }
}
