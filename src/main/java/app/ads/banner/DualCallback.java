/*
 * Callback interface with two no-argument hooks, onFirst and onSecond.
 */
package app.ads.banner;

public interface DualCallback {
    void onFirst();
    void onSecond();
}
