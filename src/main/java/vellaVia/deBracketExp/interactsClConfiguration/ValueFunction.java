/*
 * Function that maps a banner ad to the Double that its sortQueueByPriority returns for the fixed
 * argument 2.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

/**
 * 继承DefaultDoubleFunction，实现apply方法
 * 返回广告的sortQueueByPriority(2)的值
 */
class ValueFunction extends DefaultDoubleFunction {
    @Override
    public Double apply(BannerAdBase ad) {
        return ad.sortQueueByPriority(2);
    }
}
