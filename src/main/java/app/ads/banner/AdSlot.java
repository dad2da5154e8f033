/*
 * Holds one ad placement's state: typed data, container and ad view, overlay, load, show, click
 * and visibility flags, price, index, type and id strings. Callers read and write it through
 * accessors, with isVisible and isActive sharing a single flag. reportTouch turns the ad view's
 * last touch into a position relative to the view, logs it, and dispatches an event whose label
 * comes from BannerAdBase.lookupLabel for the given event type.
 */
package app.ads.banner;

import android.view.ViewGroup;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.widget.TouchInterceptLayout;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

import app.resources.Strings;

/**
 * Holds per-ad state: data, container, ad view, overlay, flags, price and ids.
 */
public class AdSlot<T> {

    private static final String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28);
    private String title;
    private boolean visible;
    private String adUnitIdText;
    private boolean loaded;
    private boolean shown;
    private boolean clicked;
    private ViewGroup container;
    private String placementId;
    /**
     * Stays -1 until setIndex is called, marking a slot with no position yet.
     */
    private int index = -1;
    private int adType = 0;
    private TouchInterceptLayout adView;
    private String creativeId;
    /**
     * Stays -1 until setPrice, so a negative price means no price has been set.
     */
    private double price = -1;
    private AdOverlay overlay;
    private T data;

    public AdSlot() {
        loaded = false;
        shown = false;
        clicked = false;
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Reads the same field as isVisible, and setActive writes it just like setVisible, so the two
     * name pairs are interchangeable.
     */
    public boolean isActive() {
        return visible;
    }

    public double getPrice() {
        return price;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdUnitIdText(String text) {
        this.adUnitIdText = text;
    }

    public void setAdView(TouchInterceptLayout adView) {
        this.adView = adView;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public T getData() {
        return data;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Does nothing without an ad view. The view's position is subtracted from the touch point and
     * the result is divided by the view's size, giving fractions that lie between 0 and 1 when the
     * touch falls inside the view. Example: touch (150, 420), view at (100, 400), size 200 by 40,
     * gives offsets (50, 20) and ratios (0.25, 0.5). A zero width or height yields infinity or NaN
     * from the float division.
     */
    public void reportTouch(int eventType) {
        if (adView != null) {
            float absX = adView.getTouchX();
            float absY = adView.getTouchY();
            float winX = adView.getX();
            float winY = adView.getY();
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 28, new byte[]{}, new byte[]{}) + absX + Strings.decodeSeedFirst((byte) 28, new byte[]{}, new byte[]{}) + absY + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + winX + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 28, new byte[]{}) + winY);
            float relX = absX - winX;
            float relY = absY - winY;
            float ratioX = relX / adView.getWidth();
            float ratioY = relY / adView.getHeight();
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 28, new byte[]{}) + relX + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 28, new byte[]{}) + relY + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + adView.getWidth() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + adView.getHeight() + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + ratioX + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + ratioY);
            signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 28, new byte[]{}, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28) + BannerAdBase.lookupLabel(eventType) + Strings.decodeSeedFirst((byte) 28, new byte[]{}, new byte[]{}) + ratioX + Strings.decodeSeedFirst((byte) 28, new byte[]{}, new byte[]{}) + ratioY);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public int getAdType() {
        return adType;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Title, creative id and ad unit id text return an empty string when unset, so callers can
     * concatenate or compare without null checks.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getCreativeId() {
        return creativeId == null ? "" : creativeId;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setOverlay(AdOverlay overlay) {
        this.overlay = overlay;
    }

    public AdOverlay getOverlay() {
        return overlay;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAdUnitIdText() {
        return adUnitIdText == null ? "" : adUnitIdText;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setActive(boolean active) {
        this.visible = active;
    }

    public TouchInterceptLayout getAdView() {
        return adView;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
