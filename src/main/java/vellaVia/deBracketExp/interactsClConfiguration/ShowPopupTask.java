/*
 * Shows a BannerPresenter popup on the main activity, passing row and column each reduced by one.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class ShowPopupTask implements Runnable {
    final Activity activity;
    final int row;
    final int column;

    ShowPopupTask(Activity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public void run() {
        // For example row 3 and column 2 arrive as 2 and 1, with an empty string and false.
        BannerPresenter.instance.show(activity, row - 1, column - 1, "", false);
    }
}
