/*
 * Runs scrCompiler.evEvaluateOperator between two log lines under scrCompiler's tag, so the log
 * marks where the call starts and where it ends.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class QueryDoneTask implements Runnable {

    @Override
    public void run() {
        Logger.info(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x85, new byte[] {}));
        scrCompiler.evEvaluateOperator();
        Logger.info(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x85, new byte[] {}));
    }
}
