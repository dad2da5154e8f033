package app.sellaVel.softwarePale;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitActionListener implements TextView.OnEditorActionListener {
    final EditBoxHost owner;
    final EditBoxView view;
    
    SubmitActionListener(EditBoxHost owner,EditBoxView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            view.state=1;
            paneRegisterClass.finishEditing(owner.boxIndex);
            return true;
        }
        else if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_GO)) {
            view.state=3;
            paneRegisterClass.finishEditing(owner.boxIndex);
        }
        return false;
    }
}
