/*
 * Value function that reads slot 6 of an ad and multiplies it by the fixed scale, leaving negative
 * values as they are; for example, 2.0 with scale 0.5 gives 1.0, while -1.0 stays -1.0.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

class ScaledValueFunction extends DefaultDoubleFunction {
    final float scale;

    ScaledValueFunction(float scale) {
        this.scale = scale;
    }

    @Override
    public Double apply(BannerAdBase ad) {
        // negative values are returned unscaled
        return ad.getValueAt(6) < 0.0d ? Double.valueOf(ad.getValueAt(6)) : Double.valueOf(ad.getValueAt(6) * scale);
    }
}
