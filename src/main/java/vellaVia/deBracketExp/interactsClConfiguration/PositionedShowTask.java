/*
 * Captures an Activity, coordinates and a placement so a BannerPresenter show call can run later
 * as a Runnable.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class PositionedShowTask implements Runnable {
    final Activity activity;
    final int x;
    final int y;
    final String placement;

    PositionedShowTask(Activity activity, int x, int y, String placement) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.placement = placement;
    }

    @Override
    public void run() {
        // Both coordinates are shifted down by one: stored (1, 1) is shown at (0, 0). The last
        // argument is always false.
        BannerPresenter.getInstance().show(activity, x - 1, y - 1, placement, false);
    }
}
