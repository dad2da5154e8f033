/*
 * Wraps the editor's input connection and handles two key cases itself before forwarding every
 * event to the wrapped connection: delete on key down removes the editor's last character, and a
 * digit on key up replaces the current selection.
 */
package app.sellaVel.softwarePale;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyInputConnection extends InputConnectionWrapper {
	
	final InputModeEditText editor;
	
	public KeyInputConnection(InputModeEditText editText, InputConnection inputConnection, boolean mutable) {
		
		super(inputConnection, mutable);
			
		editor = editText;
	}
	
	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {
		return super.commitText(text, newCursorPosition);
	}
	
	@Override
	public boolean sendKeyEvent(KeyEvent event) {		
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			editor.deleteLastChar();
		} else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
			// Example: text "ab" with the cursor at 1 and key 7 becomes "a7b" with the cursor at
			// 2; any exception, such as a bad selection, is ignored.
			try {
				int index = editor.getSelectionStart();
	    		
				editor.setText(
						editor.getText().toString().substring(0, editor.getSelectionStart()) +
						
						(event.getKeyCode() - KeyEvent.KEYCODE_0) +
						
						editor.getText().toString().substring(editor.getSelectionEnd(), editor.getText().length()));
				
				setSelection(index + 1, index + 1);
			} catch(Exception e) {
				
			}
		}
		
		return super.sendKeyEvent(event);
	}
}
