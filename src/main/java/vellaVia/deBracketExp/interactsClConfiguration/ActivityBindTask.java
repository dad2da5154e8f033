/*
 * Runnable that, when run, hands its stored Activity to the shared BannerPresenter instance
 * through bindActivity.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class ActivityBindTask implements Runnable {
    final Activity activity;

    ActivityBindTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BannerPresenter.instance.bindActivity(activity);
    }
}
