/*
 * Writes one info log entry when run, with both its tag and its message produced by the string
 * decoder.
 */
package vellaVia.filePointerPro.preSignalLi;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class LogMessageTask implements Runnable {

    @Override
    public void run() {
        Logger.info(Strings.decodeSeedFirst((byte) -69, new byte[]{}, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -69));
    }
}
