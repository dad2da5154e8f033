/*
 * Completes the progress of the shared SplashController.splashView, but only when that view exists
 * and the activity is not finishing, so a post that runs after teardown does nothing.
 */
package vellaVia.functorCaRaw.daSuspend.arButMeta;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class SplashCompleteTask implements Runnable {
    final Activity activity;

    SplashCompleteTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashController.splashView != null && !activity.isFinishing()) {
            Logger.error(
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 33),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 33, new byte[]{})
            );
            SplashController.splashView.completeProgress();
        }
    }
}
