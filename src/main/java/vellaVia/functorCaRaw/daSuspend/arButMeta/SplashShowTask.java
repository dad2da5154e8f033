/*
 * Shows the splash view held statically in SplashController, creating it from the given activity
 * on first run. A view whose isStarted already returns true is not shown again; only a debug
 * message is logged.
 */
package vellaVia.functorCaRaw.daSuspend.arButMeta;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.loading.SplashView;

import app.resources.Strings;

class SplashShowTask implements Runnable {
    final Activity activity;

    SplashShowTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.error(
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 33),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 33, new byte[]{})
        );
        // The view is built only while the static field is null, so later runs reuse the view made
        // with the first activity, not their own.
        if (SplashController.splashView == null) {
            SplashController.splashView = new SplashView(activity, "", Strings.decodeWithKeyFirst(new byte[]{}, (byte) 33, new byte[]{}));
        }
        if (SplashController.splashView != null && (!SplashController.splashView.isStarted())) {
            Logger.error(
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 33),
                    Strings.decodeSeedFirst((byte) 33, new byte[]{}, new byte[]{})
            );
            SplashController.splashView.show();
        } else {
            Logger.debug(
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 33),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 33)
            );
        }
    }
}
