package app.ads.banner;

/**
 * The host a plugin tells when a full-screen ad it showed has finished (AdController).
 */
public interface AdLifecycle {
    void onDismiss();

    default void notifyFinished() {
        onDismiss();
    }
}
