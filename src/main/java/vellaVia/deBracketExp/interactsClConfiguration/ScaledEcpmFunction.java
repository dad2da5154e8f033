/*
 * Scores a plugin by its eCPM multiplied by a fixed scale given at construction.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

class ScaledEcpmFunction extends DefaultDoubleFunction {
    final float scale;

    ScaledEcpmFunction(float scale) {
        this.scale = scale;
    }

    @Override
    public Double apply(BannerAdBase ad) {
        // A negative eCPM is returned unscaled, so -1 stays -1 whatever the scale; 2.0 with scale
        // 1.5 gives 3.0.
        if (ad.getEcpm() < 0.0) {
            return ad.getEcpm();
        }
        return ad.getEcpm() * scale;
    }
}
