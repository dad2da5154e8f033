/*
 * Click handler that queues the overlay field's current text, then hides the overlay unless
 * confirmHold is set.
 */
package app.sellaVel.softwarePale;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final immutableDereference owner;

    SubmitClickListener(immutableDereference inputOverlay) {
        owner = inputOverlay;
    }

    @Override
    public void onClick(View v) {
        owner.queueText(owner.inputField.getText().toString());

        // With confirmHold set, the overlay stays open after each submit.
        if (!owner.confirmHold) {
            owner.hideIfVisible();
        }
    }
}
