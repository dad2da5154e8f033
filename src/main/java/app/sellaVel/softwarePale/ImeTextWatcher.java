/*
 * Text watcher that ignores the two earlier callbacks and acts only once each edit is complete.
 */
package app.sellaVel.softwarePale;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands every change of the overlay's input field to the engine. */
class ImeTextWatcher implements TextWatcher {
    final ImeEditText owner;

    ImeTextWatcher(ImeEditText owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field's whole current text is sent to the owner's controller, not just the edited
        // range.
        owner.controller.postTextChange(s.toString());
    }
}
