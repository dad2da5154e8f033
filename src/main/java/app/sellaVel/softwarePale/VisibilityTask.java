/*
 * Runnable that shows the PaneView registered under viewId, or hides it with GONE so it takes no
 * layout space. Unknown ids are ignored.
 */
package app.sellaVel.softwarePale;

import android.view.View;

class VisibilityTask implements Runnable {
    final int viewId;
    final boolean visible;

    VisibilityTask(int viewId, boolean visible) {
        this.viewId = viewId; this.visible = visible;
    }

    @Override
    public void run() {
        PaneView view = paneRegisterClass.views.get(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
