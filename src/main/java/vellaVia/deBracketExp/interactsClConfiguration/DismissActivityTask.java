/*
 * Runnable that asks BannerPresenter's manager to dismiss ads for the stored activity, passing
 * false; the owning LaunchDispatchTask is kept but run never reads it.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class DismissActivityTask implements Runnable {
    final Activity activity;
    final LaunchDispatchTask owner;

    DismissActivityTask(LaunchDispatchTask owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        BannerPresenter.getManager().dismiss(activity, false);
    }
}
