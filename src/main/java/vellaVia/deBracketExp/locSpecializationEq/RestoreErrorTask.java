package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * Logs a message and passes it with its response code to {@link scrCompiler}.
 */
class RestoreErrorTask implements Runnable {
    final String message;
    final int code;

    RestoreErrorTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -123) + message);
        scrCompiler.rvPa(code, message);
    }
}
