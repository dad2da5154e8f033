/*
 * Logs one line under scrCompiler's tag, then runs scrCompiler.itemSave, on whichever thread
 * executes the task.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class DismissDialogTask implements Runnable{

    @Override
    public void run() {
        Logger.info(scrCompiler.getLogTag(),Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -123));
        scrCompiler.itemSave();
    }
}
