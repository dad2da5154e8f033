package app.ads.banner;

import android.app.Activity;

public class AppLovinMaxAdapter extends BannerAdBase {
    public AppLovinMaxAdapter(Activity activity) {
    }
}
