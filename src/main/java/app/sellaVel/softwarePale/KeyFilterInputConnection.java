package app.sellaVel.softwarePale;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyFilterInputConnection extends InputConnectionWrapper {
    final ImeEditText view;

    public KeyFilterInputConnection(ImeEditText view2, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.view = view2;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitText(CharSequence composingText, int newCursorPosition) {
        return super.commitText(composingText, newCursorPosition);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == 67 && event.getAction() == 0) {
            this.view.removeLastCharacter();
        } else if (event.getAction() == 1 && event.getKeyCode() >= 7 && event.getKeyCode() <= 16) {
            // Key codes 7..16 are the digits 0..9; insert the digit in place of the selection.
            try {
                int selStart = this.view.getSelectionStart();
                this.view.setText(this.view.getText().toString().substring(0, this.view.getSelectionStart()) + (event.getKeyCode() - 7) + this.view.getText().toString().substring(this.view.getSelectionEnd(), this.view.getText().length()));
                int i = selStart + 1;
                setSelection(i, i);
            } catch (Exception e) {
            }
        }
        return super.sendKeyEvent(event);
    }
}
