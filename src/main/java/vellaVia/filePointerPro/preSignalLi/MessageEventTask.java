/*
 * Runs on the UI thread after declarePageName posts it. It logs the tracking name, hands it to
 * ListenerDispatcher.dispatchMessage, and then records it through AppState.logEvent.
 */
package vellaVia.filePointerPro.preSignalLi;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

import app.resources.Strings;

class MessageEventTask implements Runnable {
    final String trackingName;

    MessageEventTask(String trackingName) {
        this.trackingName = trackingName;
    }

    @Override
    public void run() {
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}) + trackingName);
        ListenerDispatcher.dispatchMessage(trackingName);
        try {
            // Listeners are notified before this call, so they still see the message when logEvent
            // throws; the exception is only logged.
            AppState.logEvent(trackingName, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}));
        } catch (Exception exception) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39), exception.getMessage());
        }
    }
}
