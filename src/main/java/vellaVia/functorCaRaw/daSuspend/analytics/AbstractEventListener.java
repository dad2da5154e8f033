/*
 * Defines the callbacks that ListenerDispatcher calls on each registered listener. Bodies default
 * to nothing, so a subclass overrides only the events it handles.
 */
package vellaVia.functorCaRaw.daSuspend.analytics;

import android.app.Activity;

/**
 * Receives the calls forwarded by {@link ListenerDispatcher}; all but three callbacks default to doing nothing.
 */
public abstract class AbstractEventListener {

    void dispatchMessage(String message) {
    }

    /**
     * Like dispatchResult and dispatchCode, this is abstract and package-private, so only a
     * subclass declared in this package can be concrete.
     */
    abstract void dispatchActivityResumed(Activity activity);

    void dispatchTimedEvent(String token, long eventDuration) {
    }

    void dispatchKeyValue(String key, String val) {
    }

    abstract void dispatchResult(String key, String result);

    void dispatchError(String errorMessage) {
    }

    abstract void dispatchCode(String key, int code);

    void dispatchAttribute(String key, String val) {
    }

    void dispatchActivityPaused(Activity activity) {
    }

    void dispatchActivityStopped(Activity activity) {
    }

    void dispatchActivityDestroyed(Activity activity) {
    }

    void dispatchName(String name) {
    }

}
