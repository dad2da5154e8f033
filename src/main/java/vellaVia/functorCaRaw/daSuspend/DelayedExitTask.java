/*
 * Waits half a second, then asks the AppManager singleton to exit the app.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.app.AppManager;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class DelayedExitTask implements Runnable {
    /** 延迟后执行应用退出流程。 */
    @Override
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupted sleep is only logged, and the exit still runs, just sooner.
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3, new byte[]{}), e.getMessage());
        }
        AppManager.getInstance().exitApp(null);
    }
}
