/*
 * Draws a horizontal bar whose filled width follows progress, green normally and full-width red
 * once an error code is set. Progress setters clamp to 0–100 and clear the error, error setters
 * keep the progress, and isFinished is true at 100 or on any nonzero error.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar bound to a download or upload task: it shows the task's percent, and turns red on an error code.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int errorCode;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamping keeps the drawn width inside the view: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // A new progress value wipes any earlier error, so the bar turns green again.
        this.errorCode = 0;
        invalidate();
    }

    public void setState(int state) {
        setProgress(state);
    }

    public void setError(int errorCode) {
        this.errorCode = errorCode;
        invalidate();
    }

    public void notifyError(int errorCode) {
        setError(errorCode);
    }

    public boolean isFinished() {
        return progress >= 100 || errorCode != 0;
    }

    public boolean isDetached() {
        return !isAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(errorCode != 0 ? Color.RED : Color.GREEN);
        // Width scales by progress/100, so 25 on a 400 px view fills 100 px; an error fills the
        // full width regardless of progress.
        canvas.drawRect(0, 0, getWidth() * (errorCode != 0 ? 100 : progress) / 100f, getHeight(), paint);
    }
}
