/*
 * FrameLayout that, while pendingLayout is set, schedules a RelayoutTask 41 ms after each layout
 * pass. That task requests layout again, so layout repeats about every 41 ms until
 * setPendingLayout(false) is called.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DelayedLayoutView extends FrameLayout {
    private boolean pendingLayout = false;

    public DelayedLayoutView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (pendingLayout) {
            // The Handler binds to the looper of the thread running onLayout, the UI thread, so
            // RelayoutTask runs there.
            new Handler().postDelayed(new RelayoutTask(this), 41);
        }
    }

    public void setPendingLayout(boolean pendingLayout) {
        this.pendingLayout = pendingLayout;
    }

    public DelayedLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
