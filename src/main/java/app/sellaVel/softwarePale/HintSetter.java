/*
 * Runnable that looks up a text view by id in paneRegisterClass.editFields and sets its hint; an
 * unknown id is ignored.
 */
package app.sellaVel.softwarePale;

import android.widget.TextView;

class HintSetter implements Runnable {
    final int viewId;
    final String hint;

    HintSetter(int viewId, String hint) {
        this.viewId = viewId;
        this.hint = hint;
    }

    @Override
    public void run() {
        TextView textView = paneRegisterClass.editFields.get(viewId);
        if (textView != null) {
            textView.setHint(hint);
        }
    }
}
