/*
 * Callback with a single onDismiss method that takes no arguments and returns nothing.
 */
package app.ads.banner;

public interface DismissListener {
    void onDismiss();
}
