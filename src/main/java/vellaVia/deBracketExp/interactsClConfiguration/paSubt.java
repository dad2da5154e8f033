package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

/**
 * The ad display the launch tasks drive: binds the activity, refreshes the banner overlay,
 * hands on to the interstitial.
 */
public class paSubt {
    public static final paSubt instance = new paSubt();

    public void attach(Activity activity) {
        MediationHub.applyActivity(activity);
    }

    public void refresh() {
        propertyHas.refresh();
    }

    public void forward() {
        AdDisplayManager.showAd();
    }
}
