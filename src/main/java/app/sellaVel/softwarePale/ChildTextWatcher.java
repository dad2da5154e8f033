package app.sellaVel.softwarePale;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the GL view's hidden edit field and tells the view what was typed: the characters
 * removed since the last change are deleted one by one, the new ones are inserted.
 */
class ChildTextWatcher implements TextWatcher {
    final childDi owner;
    private String text = "";

    ChildTextWatcher(childDi owner) {
        this.owner = owner;
    }

    void setInitialText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String now = s.toString();
        int same = 0;
        while (same < text.length() && same < now.length() && text.charAt(same) == now.charAt(same)) {
            same++;
        }
        for (int i = same; i < text.length(); i++) {
            owner.deleteBackward();
        }
        if (same < now.length()) {
            owner.insertText(now.substring(same));
        }
        text = now;
    }
}
