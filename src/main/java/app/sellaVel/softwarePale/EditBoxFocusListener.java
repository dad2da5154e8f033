package app.sellaVel.softwarePale;

import android.view.View;

// Editing begins when an edit box gains the focus and ends, with its text and last action, when it loses it
class EditBoxFocusListener implements View.OnFocusChangeListener {
    final EditFieldCreator creator;
    final InputModeEditText edit;

    EditBoxFocusListener(EditFieldCreator creator, InputModeEditText edit) {
        this.creator = creator;
        this.edit = edit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        edit.setTag(hasFocus);
        if (hasFocus) {
            edit.lastAction = InputModeEditText.ACTION_NONE;
            edit.setSelection(edit.getText().length());
            paneRegisterClass.activity.runOnGameThread(new EditStartTask(creator.key));
        } else {
            edit.setVisibility(View.GONE);
            paneRegisterClass.activity.runOnGameThread(new DispatchTextTask(this, edit.getText().toString()));
        }
    }
}
