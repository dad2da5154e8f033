/*
 * Runnable that shows the loading popup centred over an anchor view, but only if the controller
 * still reports it as showing when the task runs.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.view.Gravity;
import android.view.View;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PopupShowTask implements Runnable {
    PopupShowTask(LoadingPopup controller, View anchor){this.controller =controller;this.anchorView =anchor;}
    public void run() {
        // The flag is read at run time, so a popup hidden after this task was posted is not shown.
        if (controller.showing) {
            Logger.debug(Strings.decodeSeedFirst((byte)-74, new byte[]{}, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte)-74, new byte[]{}));
            // Gravity.CENTER with zero offsets places the popup in the middle of the anchor's
            // window.
            controller.popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        } else {
            Logger.debug(Strings.decodeSeedFirst((byte)-74, new byte[]{}, new byte[]{}),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-74));
        }
    }
    final View anchorView;
    final LoadingPopup controller;
}
