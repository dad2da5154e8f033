package app.ads.banner;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
    void onCancel();
}
