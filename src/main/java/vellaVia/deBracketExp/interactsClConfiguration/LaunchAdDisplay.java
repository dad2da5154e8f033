package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

/**
 * The ad display the launch tasks drive: binds the activity, refreshes the banner overlay,
 * hands on to the interstitial.
 */
public class LaunchAdDisplay {
    public static final LaunchAdDisplay instance = new LaunchAdDisplay();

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
