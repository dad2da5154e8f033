/*
 * Logs the text after a decoded prefix, then writes it into the dialog view, which must already
 * hold an EditText, such as the field CreateInputFieldTask installs, or the cast throws.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.widget.EditText;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/** Sets the edit text content. */
class SetEditTextTask implements Runnable {
    final String text;

    SetEditTextTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        Logger.info(radFlagArr.class.getName(), (Strings.decodeWithKeyFirst(new byte[]{}, (byte) -111, new byte[]{}) + text));
        ((EditText) radFlagArr.dialogView).setText(text);
    }
}
