package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class PositionedShowTask implements Runnable {
    final Activity activity;
    final int val$x;
    final int recip_yPos;
    final String placement;

    PositionedShowTask(Activity activity, int x, int yPos, String placement) {
        this.activity = activity;
        this.val$x = x;
        this.recip_yPos = yPos;
        this.placement = placement;
    }

    @Override
    public void run() {
        BannerPresenter.getInstance().show(activity, val$x - 1, recip_yPos - 1, placement, false);
    }
}
