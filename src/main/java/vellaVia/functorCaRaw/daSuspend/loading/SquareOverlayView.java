/*
 * Paints a mask over everything outside a centred square and outlines that square with a thin
 * border, leaving the square's interior unfilled. The square's side is the view width minus the
 * margin on each side, and it is centred vertically. The margin comes from setMargin and is read
 * again on every draw.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.resources.Strings;

public class SquareOverlayView extends View {

    private Paint paint;
    private int margin;
    private int strokeColor = Color.parseColor(
            Strings.decodeWithKeyFirst(new byte[]{},(byte) 0x71,new byte[]{}));
    /**
     * This default is replaced in the constructor by 1 dp converted to pixels, e.g. 3 px on a
     * display with density 3.
     */
    private int strokeWidth = 1;  // Default stroke width in pixels

    public SquareOverlayView(Context context) {
        this(context,null);
    }

    public SquareOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SquareOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Convert 1 dp to pixels
        strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1,
                getResources().getDisplayMetrics()
        );

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Both sizes are recomputed from the current view size at the start of each onDraw, so they
     * carry nothing between draws.
     */
    private int squareSize;
    private int barHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        squareSize = getWidth() - margin * 2;
        // Example: a 1080×1920 view with margin 40 gives squareSize 1000 and barHeight (1920 -
        // 1000) / 2 = 460.
        barHeight = (getHeight() - squareSize) / 2;  // Height of the bars above and below the square

        int fillColor=Color.parseColor(
                Strings.decodeWithSeed(new byte[]{},
                new byte[]{},(byte) 0x71));
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);


        // The side strips span the full height, and the top and bottom bars fill only the gap
        // between them, so no area is painted twice.
        canvas.drawRect(0, 0, margin, getHeight(), paint);  // Left
        canvas.drawRect(getWidth() - margin, 0, getWidth(), getHeight(), paint);  // Right
        canvas.drawRect(margin, 0, getWidth() - margin, barHeight, paint);  // Top
        canvas.drawRect(margin, getHeight() - barHeight, getWidth() - margin, getHeight(), paint);  // Bottom



        // Set border color and width
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        // The shared Paint must be switched to STROKE after the fills; with FILL still set, this
        // rectangle would cover the whole square.
        paint.setStyle(Paint.Style.STROKE);

        // Draw the square border
        canvas.drawRect(margin, barHeight, getWidth() - margin,  getHeight() - barHeight, paint);

    }



    /**
     * Only onDraw reads the margin, so a new value shows at the view's next redraw.
     */
    public void setMargin(int margin) {
        this.margin=margin;
    }
}
