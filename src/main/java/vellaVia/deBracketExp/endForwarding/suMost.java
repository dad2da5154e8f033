/*
 * Abstract base for presenters that receive activity events through ActivityCallback, with empty
 * defaults that subclasses override. showPopup inflates the popup layout and wires its root and
 * close button to dismiss and drop the PopupWindow. It also attaches a full-screen RelativeLayout
 * to the activity to serve as the anchor. popupWindow and containerLayout persist between calls.
 * init only calls the abstract guiModifier, and isAvailable reports whether the network is
 * available.
 */
package vellaVia.deBracketExp.endForwarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.resources.Strings;

import vellaVia.deBracketExp.common.util.ActivityCallback;
import vellaVia.deBracketExp.common.util.DeviceSecurityUtils;
import vellaVia.deBracketExp.common.util.Logger;

import vellaVia.deBracketExp.R;

public abstract class suMost implements ActivityCallback {
    static final int DISMISS_DELAY_MS = 4000;
    private static final String TAG;
    static {
        TAG = "vellaVia.deBracketExp.endForwarding.suMost";
    }
    /**
     * Null until showPopup builds the popup, and set back to null after either click handler
     * dismisses it; showPopup checks this to decide when to rebuild.
     */
    PopupWindow popupWindow;
    /**
     * Anchor view tied to the activity that created it; it is replaced when showPopup is called
     * with a different activity.
     */
    RelativeLayout containerLayout;

    public abstract void collForm(Activity activity, ResultCallback resultCallback);
    public abstract void guiModifier(Context context);
    public abstract void onActivityDestroyed(Activity activity);
    public void setEnabled(Context context, boolean enabled) {

    }
    public void onActivityResumed(Activity activity) {

    }
    public void onBackPressed(Activity activity) {

    }
    public void onActivityPaused(Activity activity) {

    }
    public void onTrimMemory(int level) {

    }
    public void onActivityCreated(Activity activity) {

    }
    public void onActivityStopped(Activity activity) {

    }
    public void onActivityStarted(Activity activity) {

    }
    public void onActivityRestarted(Activity activity) {

    }
    public void onActivityShown(Activity activity) {

    }
    public void onNewIntent(Activity activity, Intent intent) {

    }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }
    public void onLowMemory() {

    }
    public void logStatus() {
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 72, new byte[]{}, new byte[]{}));
    }
    public boolean isAvailable(Context context) {
        return DeviceSecurityUtils.isNetworkAvailable(context);
    }
    /**
     * Forwards only the context to guiModifier; the activity argument is not used here.
     */
    public void init(Context context, Activity activity) {
        guiModifier(context);
    }
    public static native boolean kqNOocv(boolean z);
    public static native void X3tNIlxL_PEEG3X();

    public void showPopup(Activity activity) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 72));
        // A null activity is logged and returns early, leaving popupWindow and containerLayout
        // unchanged.
        if (activity == null) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 72, new byte[]{}, new byte[]{}));
            return;
        }
        // A new view is inflated on every call, but it is used only when a new PopupWindow is
        // built below; otherwise it is discarded.
        View inflate = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
        // Listeners are wired only when a fresh window will wrap this view, so an existing popup
        // keeps its own handlers.
        if (this.popupWindow == null) {
            ((RelativeLayout) inflate.findViewById(R.id.popup_root)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each handler dismisses the window and nulls it, so the next showPopup builds
                    // a new one.
                    if (suMost.this.popupWindow != null) {
                        suMost.this.popupWindow.dismiss();
                        suMost.this.popupWindow = null;
                    }
                }
            });
            ((Button) inflate.findViewById(R.id.close_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (suMost.this.popupWindow != null) {
                        suMost.this.popupWindow.dismiss();
                        suMost.this.popupWindow = null;
                    }
                }
            });
        }
        // the popup is dropped when dismissed, so it is built again here
        if (this.popupWindow == null) {
            // The last argument makes the popup focusable, so it takes input focus while shown.
            this.popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Each rebuild adds one more full-screen layout to that activity's content, so the anchor
        // always belongs to the current activity.
        if (this.containerLayout == null || this.containerLayout.getContext() != activity) {
            this.containerLayout = new RelativeLayout(activity);
            activity.addContentView(this.containerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.popupWindow.setOutsideTouchable(false);
        // showAtLocation needs an anchor attached to a window, which the addContentView call above
        // provides.
        this.popupWindow.showAtLocation(this.containerLayout, Gravity.CENTER, 0, 0);
    }
}
