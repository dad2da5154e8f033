package app.sellaVel.softwarePale;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final InputOverlay owner;

    SubmitClickListener(InputOverlay inputOverlay) {
        owner = inputOverlay;
    }

    @Override
    public void onClick(View v) {
        owner.queueText(owner.inputField.getText().toString());

        if (!owner.multiLine) {
            owner.hideIfVisible();
        }
    }
}
