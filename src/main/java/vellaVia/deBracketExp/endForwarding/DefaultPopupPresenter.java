/*
 * A do-nothing suMost subclass, reached through the shared instance held by SingletonHolder. Its
 * lifecycle overrides are empty, logStatus only logs, and collForm logs and then reports false to
 * the given callback. Because guiModifier is empty, init inherited from suMost does nothing
 * visible here.
 */
package vellaVia.deBracketExp.endForwarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.resources.Strings;

import vellaVia.deBracketExp.common.util.Logger;

public class DefaultPopupPresenter extends suMost {
    private static final String TAG;
    static {
        TAG = "vellaVia.deBracketExp.endForwarding.gnmxtflg";
    }
    /**
     * Hands back the instance created when SingletonHolder is initialized.
     */
    public static DefaultPopupPresenter getInstance() {
        return SingletonHolder.INSTANCE;
    }
    @Override
    public void setEnabled(Context context, boolean enabled) {

    }
    @Override
    public void onActivityResumed(Activity activity) {

    }
    @Override
    public void onActivityPaused(Activity activity) {

    }
    @Override
    public void onTrimMemory(int level) {

    }
    @Override
    public void onActivityStopped(Activity activity) {

    }
    @Override
    public void onActivityStarted(Activity activity) {

    }
    public void release() {

    }
    @Override
    public void onActivity(Activity activity) {

    }
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }
    @Override
    public void onLowMemory() {

    }
    @Override
    public void logStatus() {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 56));
    }
    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    /**
     * A null callback is accepted; otherwise it is always told false, so callers never get success
     * from this class.
     */
    @Override
    public void collForm(Activity activity, ResultCallback resultCallback) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 56));
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
    }
    @Override
    public void guiModifier(Context context) {

    }
}
