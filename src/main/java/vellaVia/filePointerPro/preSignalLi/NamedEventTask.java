/*
 * Carries one event from signalStatementLiteral.dispatchEvent onto the UI thread, including events
 * replayed from the offline cache. It first marks the one-time start flag. It then logs the pair,
 * records it with AppState.logEvent and dispatches it as a result. Last, it notifies the event bus
 * with the key.
 */
package vellaVia.filePointerPro.preSignalLi;

import android.app.Activity;

import app.resources.Strings;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;
import vellaVia.functorCaRaw.daSuspend.attribution.EventBus;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;

/** Logs a key/value pair and passes it on to the app state and the listeners. */
class NamedEventTask implements Runnable {
    final Activity activity;
    final String key;
    final String value;

    NamedEventTask(Activity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // markStarted sets its reported flag only on the first task; every later task returns from
        // it at once.
        signalStatementLiteral.onActivityStart(activity);
        Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}), Strings.decodeSeedFirst((byte) 39, new byte[]{}, new byte[]{}) + key
                + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39) + value);
        // The inner catch stops a logEvent failure from skipping dispatchResult. The outer catch
        // covers dispatchResult itself, so EventBus.notifyString is reached in both cases.
        try {
            try {
                AppState.logEvent(key, value);
            } catch (Exception e) {
                Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39), e.getMessage());
            }
            ListenerDispatcher.dispatchResult(key, value);
        } catch (Exception e) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39), e.getMessage());
        }
        EventBus.notifyString(key);
    }
}
