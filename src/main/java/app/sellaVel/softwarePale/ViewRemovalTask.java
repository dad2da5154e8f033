/*
 * Runnable that removes the PaneView registered under viewId from both paneRegisterClass.views and
 * its container, then logs. An unknown id does nothing.
 */
package app.sellaVel.softwarePale;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ViewRemovalTask implements Runnable {
    final int viewId;

    ViewRemovalTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        PaneView view = paneRegisterClass.views.get(viewId);
        if (view == null) return;
        paneRegisterClass.views.remove(viewId);
        paneRegisterClass.container.removeView(view);
        Logger.debug(paneRegisterClass.TAG, Strings.decodeSeedFirst((byte)43, new byte[]{}, new byte[]{}));
    }
}
