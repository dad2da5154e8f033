/*
 * Maps IME actions of an InputModeEditText to a submit of the field keyed by owner.key, and
 * records on the view whether the action was next or done.
 */
package app.sellaVel.softwarePale;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitActionListener implements TextView.OnEditorActionListener {
    final EditFieldCreator owner;
    final InputModeEditText view;
    
    SubmitActionListener(EditFieldCreator owner,InputModeEditText view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the NEXT action, so the IME does not move focus to another view
        // itself.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            view.lastAction = InputModeEditText.ACTION_NEXT;
            paneRegisterClass.submitField(owner.key);
            return true;
        }
        else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_GO)) {
            // Done, search, send and go all count as done. Returning false lets the default
            // handling still run.
            view.lastAction = InputModeEditText.ACTION_DONE;
            paneRegisterClass.submitField(owner.key);
        }
        return false;
    }
}
