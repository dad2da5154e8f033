/*
 * Base value function that maps any ad, null included, to 0.0; subclasses such as
 * ScaledValueFunction override apply.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import androidx.arch.core.util.Function;

import app.ads.banner.BannerAdBase;

public class DefaultDoubleFunction implements Function<BannerAdBase, Double> {
    @Override
    public Double apply(BannerAdBase adWrapper) {
        return 0.0;
    }
}
