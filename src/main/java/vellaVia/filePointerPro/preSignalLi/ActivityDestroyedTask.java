/*
 * Logs an error line with a decoded tag and message, then tells the analytics ListenerDispatcher
 * that the given activity was destroyed.
 */
package vellaVia.filePointerPro.preSignalLi;

import android.app.Activity;

import app.resources.Strings;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

class ActivityDestroyedTask implements Runnable {
    final Activity activity;

    ActivityDestroyedTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}));
        // The log is written first, so it appears even when dispatching to the listeners fails.
        ListenerDispatcher.dispatchActivityDestroyed(activity);
    }
}
