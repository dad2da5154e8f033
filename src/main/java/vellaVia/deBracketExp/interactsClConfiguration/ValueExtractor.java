/*
 * Function that maps a banner ad to its latency, returned as getLatency gives it.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;

/**
 * 继承自DefaultDoubleFunction，并实现apply方法。
 * 接受一个BannerAdBase对象作为输入，并返回一个Double类型的结果。
 */
class ValueExtractor extends DefaultDoubleFunction {
    /**
     * The ad must be non-null, because the call is made on it directly.
     */
    @Override
    public Double apply(BannerAdBase ad) {
        // 从BannerAdBase对象中获取该广告的延迟(latency)属性
        return ad.getLatency();
    }
}
