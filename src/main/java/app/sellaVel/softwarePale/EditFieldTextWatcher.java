package app.sellaVel.softwarePale;

import android.text.Editable;
import android.text.TextWatcher;

// Sends the user's changes of an edit box being edited to native; changes made by the engine are not sent back
class EditFieldTextWatcher implements TextWatcher {
    final EditFieldCreator creator;
    final InputModeEditText edit;

    EditFieldTextWatcher(EditFieldCreator creator, InputModeEditText edit) {
        this.creator = creator;
        this.edit = edit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!edit.isTextSetByEngine() && Boolean.TRUE.equals(edit.getTag())) {
            final String text = s.toString();
            paneRegisterClass.activity.runOnGameThread(() -> paneRegisterClass.changeText(creator.key, text));
        }
        edit.setTextSetByEngine(false);
    }
}
