/*
 * On any editor action from a single-line ImeEditText, the keyboard is hidden through its
 * controller. Returning false leaves the default IME handling in place.
 */
package app.sellaVel.softwarePale;

import android.view.KeyEvent;
import android.widget.TextView;

class ImeActionListener implements TextView.OnEditorActionListener {
    final ImeEditText owner;

    ImeActionListener(ImeEditText owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!owner.multiLine) {
            owner.controller.hideIfVisible();
        }
        return false;
    }
}
