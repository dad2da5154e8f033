/*
 * Prepares the shared dialog builder before touching it, logs the message after a decoded prefix,
 * and sets it as the builder's message for the next dialog shown.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/** Sets the dialog message. */
class SetMessageTask implements Runnable {
    final String message;

    SetMessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        radFlagArr.prepareBuilder();
        Logger.info(radFlagArr.class.getName(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -111) + message);
        radFlagArr.dialogBuilder.setMessage(message);
    }
}
