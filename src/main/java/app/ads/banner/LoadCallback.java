/*
 * Callback for visibility, refresh and alignment changes; none of its methods take arguments.
 */
package app.ads.banner;

public interface LoadCallback {
    void onVisibilityChanged();
    void onRefresh();
    void onAlignmentChanged();
}
