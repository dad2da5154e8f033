/*
 * Carries an error message and its code, logs the message after a decoded prefix under
 * scrCompiler's tag, then passes the code and the message to scrCompiler.bandwidthLink.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class InitErrorTask implements Runnable {
    final String message;
    final int code;

    InitErrorTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.info(scrCompiler.getLogTag(),
                Strings.decodeSeedFirst((byte) -123, new byte[]{}, new byte[]{}) + message);
        scrCompiler.bandwidthLink(code, message);
    }
}
