/*
 * Maps a plugin to its last click time as a Double.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

class LastClickTimeFunction extends DefaultDoubleFunction {
    @Override
    public Double apply(BannerAdBase ad) {
        return ad.getLastClickTime();
    }
}
