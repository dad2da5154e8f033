/*
 * Runnable that keeps an activity and a one-based row and column, and when run passes them to
 * BannerPresenter.instance.select as zero-based indices.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class ActivityOffsetTask implements Runnable {
    final Activity activity;
    final int row, column; // 目标行和列索引

    ActivityOffsetTask(Activity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    /**
     * Row 3 and column 2 reach select as (activity, 2, 1), and a row of 0 becomes -1.
     */
    @Override
    public void run() {
        // 传入的行列索引各减一
        BannerPresenter.instance.select(activity, row - 1, column - 1);
    }
}
