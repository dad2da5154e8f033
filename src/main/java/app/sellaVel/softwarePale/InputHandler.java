/*
 * Opens or closes the soft keyboard for childDi's edit text in response to MSG_OPEN_KEYBOARD and
 * MSG_CLOSE_KEYBOARD messages. Opening replaces the text with the String in msg.obj while the
 * shared textWatcher is detached, so the reset triggers no watcher callbacks, and then reattaches
 * the watcher with that initial text. Closing detaches the watcher, hides the keyboard, gives
 * focus back to owner and notifies the slAssociative context.
 */
package app.sellaVel.softwarePale;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.resources.Strings;

class InputHandler extends Handler {
    final childDi owner;
    
    InputHandler(childDi owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case childDi.MSG_OPEN_KEYBOARD:
                // The text is replaced and the keyboard shown only if the edit text actually took
                // focus.
                if ((owner.editText != null) && owner.editText.requestFocus()) {
                    owner.editText.removeTextChangedListener(childDi.textWatcher);
                    owner.editText.setText("");
                    String text = (String)msg.obj;
                    owner.editText.append(text);
                    childDi.textWatcher.setInitialText(text);
                    owner.editText.addTextChangedListener(childDi.textWatcher);

                    ((InputMethodManager)childDi.sharedView.getContext().getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x79, new byte[]{}))).showSoftInput(owner.editText, 0);
                }
                break;
            case childDi.MSG_CLOSE_KEYBOARD:
                if (owner.editText!=null) {
                    owner.editText.removeTextChangedListener(childDi.textWatcher);
                    InputMethodManager imm = (InputMethodManager)childDi.sharedView.getContext().getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x79, new byte[]{}));
                    imm.hideSoftInputFromWindow(owner.editText.getWindowToken(), 0);
                    // Focus moves back to owner so that the edit text no longer holds it after the
                    // keyboard is hidden.
                    owner.requestFocus();
                    ((slAssociative)childDi.sharedView.getContext()).onKeyboardHidden();
                }
                break;
        }
    }
}
