package vellaVia.deBracketExp.interactsClConfiguration.gb6cypr;

import vellaVia.deBracketExp.interactsClConfiguration.DefaultDoubleFunction;

import app.ads.banner.BannerAdBase;

/**
 * Scores a plugin by its ad of type 7.
 */
class SevenValueMapper extends DefaultDoubleFunction {
    @Override
    public Double apply(BannerAdBase ad) {
        return ad.sortQueueByPriority(7);
    }
}
