package app.ads.banner;

public abstract class BannerAdBase {
}
