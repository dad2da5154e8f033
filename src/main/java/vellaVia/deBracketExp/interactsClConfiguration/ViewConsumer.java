package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.function.Consumer;

import app.ads.banner.BannerAdBase;

/**
 * What the waterfall does with the plugin it picked (AdScoringEntry.action).
 */
public abstract class ViewConsumer implements Consumer<BannerAdBase> {
    @Override
    public abstract void accept(BannerAdBase plugin);
}
