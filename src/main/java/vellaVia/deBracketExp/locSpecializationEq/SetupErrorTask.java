/*
 * Logs the error text with no prefix under scrCompiler's tag, then passes the code and the text to
 * scrCompiler.functionalityEsca.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

class SetupErrorTask implements Runnable {
    final String text;
    final int code;

    SetupErrorTask(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.info(scrCompiler.getLogTag(), text);
        scrCompiler.functionalityEsca(code, text);
    }
}
