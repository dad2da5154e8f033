/*
 * Adds a negative button with the given label to the shared radFlagArr.dialogBuilder, calling
 * radFlagArr.prepareBuilder first. It attaches a cancel listener to that same builder, so
 * cancelling is handled alongside the negative choice.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class NegativeButtonTask implements Runnable {
    final String text;

    NegativeButtonTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        radFlagArr.prepareBuilder();
        Logger.info(radFlagArr.class.getName(),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -111) + text);
        radFlagArr.dialogBuilder.setNegativeButton(text, new NegativeClickListener(this));
        radFlagArr.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }
}
