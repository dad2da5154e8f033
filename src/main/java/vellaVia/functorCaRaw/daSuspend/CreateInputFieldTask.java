/*
 * Works on the static dialog state held in radFlagArr, lazily installing a single-line text field
 * as the dialog view so later text-setting tasks have a field to cast and write to.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.widget.EditText;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/** Creates the input field of the dialog if it does not exist yet. */
class CreateInputFieldTask implements Runnable {
    @Override
    public void run() {
        // The builder is prepared first because the new field is attached through dialogBuilder
        // below.
        radFlagArr.prepareBuilder();
        if (radFlagArr.dialogView == null) {
            Logger.info(radFlagArr.class.getName(), (Strings.decodeSeedFirst((byte) -111, new byte[]{}, new byte[]{})));
            radFlagArr.dialogView = new EditText(initializeFieldLink.getActivity());
            ((EditText) radFlagArr.dialogView).setSingleLine(true);
            radFlagArr.dialogBuilder.setView(radFlagArr.dialogView);
        }
    }
}
