/*
 * Carries an error text and its code, logs the text under scrCompiler's tag, then passes the code
 * and the text to scrCompiler.inPrefixBin.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ConsumeErrorTask implements Runnable{
    final String text;
    final int code;
    ConsumeErrorTask(String text, int code){
        this.text = text;
        this.code = code;
    }

    @Override
    public void run() {
        // The log line is a decoded prefix followed by the text.
        Logger.info(scrCompiler.getLogTag(),Strings.decodeWithSeed(new byte[0], new byte[0], (byte) -123)+text);
        scrCompiler.inPrefixBin(code,text);
    }
}
