/*
 * Wraps TenjinTracker.connectSdk with a captured activity so the call can be posted to run later.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import android.app.Activity;

class ConnectSdkTask implements Runnable {
    final Activity activity;

    ConnectSdkTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TenjinTracker.connectSdk(this.activity);
    }
}
