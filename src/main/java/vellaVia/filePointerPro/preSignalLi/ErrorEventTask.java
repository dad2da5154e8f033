/*
 * Runs on the UI thread after flexibilityPriority posts it. It logs the page name, sends it to
 * listeners as an error through ListenerDispatcher, and then records it with AppState.logEvent.
 */
package vellaVia.filePointerPro.preSignalLi;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

import app.resources.Strings;

class ErrorEventTask implements Runnable {
    final String pageName;

    ErrorEventTask(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void run() {
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39) + pageName);
        ListenerDispatcher.dispatchError(pageName);
        try {
            // The dispatch has already happened by now, so a failure here is only logged and does
            // not propagate out of run.
            AppState.logEvent(pageName, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39));
        } catch (Exception exception) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39), exception.getMessage());
        }
    }
}
