/*
 * Wraps an ImeEditText's input connection so that two kinds of key event are handled here. A
 * delete key-down removes the last character through the view. A digit key-up replaces the current
 * selection with that digit. Text commits pass through unchanged, and every key event is still
 * forwarded to the wrapped connection afterwards.
 */
package app.sellaVel.softwarePale;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyFilterInputConnection extends InputConnectionWrapper {
    final ImeEditText view;

    public KeyFilterInputConnection(ImeEditText view, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.view = view;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitText(CharSequence composingText, int newCursorPosition) {
        return super.commitText(composingText, newCursorPosition);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.view.removeLastCharacter();
        } else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
            // A digit key: insert the digit in place of the selection.
            try {
                int selStart = this.view.getSelectionStart();
                // Rebuilds the text as the part before the selection, then the digit's value, then
                // the part after it; e.g. "1234" with selection 1..3 and KEYCODE_5 gives "1" + 5 +
                // "4" = "154".
                this.view.setText(this.view.getText().toString().substring(0, this.view.getSelectionStart()) + (event.getKeyCode() - KeyEvent.KEYCODE_0) + this.view.getText().toString().substring(this.view.getSelectionEnd(), this.view.getText().length()));
                // Puts the caret just after the inserted digit; in the example, selStart 1 gives a
                // caret at 2.
                int i = selStart + 1;
                setSelection(i, i);
            } catch (Exception e) {
            }
        }
        return super.sendKeyEvent(event);
    }
}
