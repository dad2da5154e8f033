/*
 * Applies an ARGB hint color to an edit field looked up by id in paneRegisterClass.editFields when
 * run; an unknown id does nothing.
 */
package app.sellaVel.softwarePale;

import android.graphics.Color;
import android.widget.TextView;

class SetHintColorTask implements Runnable {
    final int viewId;
    final int alpha;
    final int red;
    final int green;
    final int blue;

    SetHintColorTask(int viewId, int alpha, int red, int green, int blue) {
        this.viewId = viewId;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void run() {
        TextView view = paneRegisterClass.editFields.get(viewId);
        if (view != null) {
            // Each component is expected in 0..255, so argb(255, 255, 0, 0) gives opaque red,
            // 0xFFFF0000.
            view.setHintTextColor(Color.argb(alpha, red, green, blue));
        }
    }
}
