/*
 * Prepares the shared builder and, only when one exists, shows a dialog from it and then sets
 * builderAllowed to true; a null builder makes the run do nothing.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/** Shows the dialog. */
class ShowDialogTask implements Runnable {

    @Override
    public void run() {
        radFlagArr.prepareBuilder();
        if (radFlagArr.dialogBuilder != null) {
            Logger.info(radFlagArr.class.getName(), (Strings.decodeWithKeyFirst(new byte[]{}, (byte) -111, new byte[]{})));
            radFlagArr.dialogBuilder.show();
            radFlagArr.builderAllowed = true;
        }
    }
}
