/*
 * Lets a FrameLayout block touches to its children everywhere except inside one target view, and
 * records where each intercept check saw the touch. When intercepting is on, onInterceptTouchEvent
 * takes every event for this layout unless the target is visible and the touch falls inside the
 * target's bounds, in which case FrameLayout's normal rule decides. Callers set the target view
 * and toggle intercepting; getTouchX and getTouchY expose the last coordinates seen.
 */
package vellaVia.deBracketExp.interactsClConfiguration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 限制子View的事件范围
 */
public class TouchInterceptLayout extends FrameLayout {
    private static final String TAG = Strings.decodeSeedFirst((byte) -108, new byte[]{}, new byte[]{});
    private View targetView;

    public float getTouchY() {
        return touchY;
    }

    /**
     * Coordinates of the last event passed to onInterceptTouchEvent, relative to this layout;
     * events that never reach that check leave them unchanged.
     */
    private float touchY;
    private float touchX;

    private boolean intercepting;

    public boolean isIntercepting() {
        return intercepting;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    public float getTouchX() {
        return touchX;
    }

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (intercepting) {
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) -108));
            if (targetView != null && targetView.getVisibility() == VISIBLE) {
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -108, new byte[]{}) + event.getX());
                Logger.error(TAG, Strings.decodeSeedFirst((byte) -108, new byte[]{}, new byte[]{}) + event.getY());
                int[] location = new int[2];
                targetView.getLocationInWindow(location);//得到targetView的左上点坐标
                int[] own = new int[2];
                getLocationInWindow(own);
                // Window positions are subtracted to put the target's top-left corner in this
                // layout's coordinates, matching event.getX and getY; e.g. a target at (100, 400)
                // in a layout at (0, 300) gives x 100, y 100.
                int x = location[0] - own[0];
                int y = location[1] - own[1];
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -108, new byte[]{}) + x);
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -108, new byte[]{}) + y);
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -108, new byte[]{}) + targetView.getWidth());
                Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -108, new byte[]{}) + targetView.getHeight());
                // Bounds are exclusive, so with a 200 by 50 target at (100, 100) only 100 < x <
                // 300 and 100 < y < 150 pass; touches on the edge are intercepted.
                if (x < event.getX() && event.getX() < x + targetView.getWidth()
                        && y < event.getY() && event.getY() < y + targetView.getHeight()) {
                    Logger.error(TAG, Strings.decodeWithSeed(new byte[]{},
                            new byte[]{}, (byte) -108));
                    return super.onInterceptTouchEvent(event);
                }
            }
            // Returning true takes the gesture from the children: the child that had it receives
            // ACTION_CANCEL and later events go to this layout's onTouchEvent; a missing or hidden
            // target also ends up here.
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public View getTargetView() {
        return targetView;
    }
}
