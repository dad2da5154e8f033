/*
 * Submits a field through paneRegisterClass.submitField with the creator's key when Enter is
 * pressed on a single-line field.
 */
package app.sellaVel.softwarePale;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final EditFieldCreator creator;
    final InputModeEditText view;


    EnterKeyListener(EditFieldCreator creator, InputModeEditText view) {
        this.creator = creator;
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter submits the field unless it accepts multiple lines
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && (this.view.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
                paneRegisterClass.submitField(this.creator.key);
            // Only ACTION_DOWN is consumed, so one press submits once; ACTION_UP and other keys
            // return false and fall through to the view.
            return true;
        } else {
            return false;
        }
    }
}
