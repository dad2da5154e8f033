/*
 * Shows a drawable inside a square frame, set by a horizontal margin and a derived vertical
 * padding, and lets the user pinch-zoom and drag it through one shared image matrix. On the first
 * global layout that finds a drawable, an initial scale is chosen from the screen and image sizes,
 * and fitScale, doubleTapScale and maxScale are derived from it. Touch events go to a gesture
 * detector with a double-tap listener, then to the scale detector, then to the pan logic. Each
 * pinch, drag and animator step constrains the matrix and then applies it with setImageMatrix.
 * captureCroppedBitmap renders the view and cuts out the framed square.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

public class ZoomableImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "hevtax";
    /**
     * Scratch buffer reused by getCurrentScale so that reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector = null;
    /**
     * Pointer count of the previous event; when it changes, the pan reference point resets so that
     * adding or lifting a finger does not make the image jump.
     */
    private int lastPointerCount;
    private int touchSlop;
    private float lastFocusX;
    private float lastFocusY;
    /**
     * Becomes true once the movement since the last reset reaches touchSlop, and stays true until
     * the pointer count changes.
     */
    private boolean isDragging;

    /**
     * Package-private so that ZoomAnimator can clear it when its animation finishes.
     */
    boolean isAnimating;
    private Context context;


    /**
     * Static, so every instance reads the value set by whichever instance last ran its first
     * layout, which sets it to four times the fit scale.
     */
    public static float maxScale = 4f;

    private int margin;
    /**
     * Set during the first layout to half the height left over beside the square, so the square
     * sits vertically centred.
     */
    private int verticalPadding;
    /**
     * Lower bound for pinch zoom-out, replaced by the initial fit scale.
     */
    float fitScale=1;
    static float doubleTapScale=2.0f;

    /**
     * Stays true while no drawable is present, so later layouts retry until the fit has run once.
     */
    private boolean initPending = true;

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        final float scale = getCurrentScale();
        float scaleFactor = detector.getScaleFactor();


        Drawable drawable = getDrawable();

        if (drawable == null) return true;

        // Scaling happens only when zooming in below maxScale or out above fitScale. The factor is
        // then clamped, e.g. scale 3.8 with factor 1.1 would reach 4.18, so the factor becomes 4 /
        // 3.8 ≈ 1.053 and lands exactly on 4.
        if ((scale < maxScale && scaleFactor > 1f) || (scale > fitScale && scaleFactor < 1f)) {
            // Limit scale to fitScale and maxScale
            if (scaleFactor * scale < fitScale) {
                scaleFactor = fitScale / scale;
            }
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }


            imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());

            constrainMatrix();
            setImageMatrix(imageMatrix);

        }
        // Returning true marks the event as handled, so the detector's next factor is measured
        // from this event and does not keep growing.
        return true;
    }



    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // The detector sends onScale for this gesture only if this returns true.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Maps the drawable's intrinsic bounds through the current matrix to get its on-screen
     * rectangle; with no drawable it returns an empty rectangle at the origin.
     */
    private RectF getDisplayRect() {
        Matrix matrix = imageMatrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    private boolean isBeyondTouchSlop(float deltaX, float deltaY) {
        // Straight-line distance, e.g. a move of (3, 4) measures 5.
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) >= touchSlop;
    }

    private GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
        // The two-argument constructor has already stored the context and wired the detectors.
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Let gesture detector handle the event first
        if (gestureDetector.onTouchEvent(event)) {
            // An event the gesture detector reports as handled stops here, so neither the scale
            // detector nor the panning code sees it.
            return true;
        }

        scaleDetector.onTouchEvent(event);

        // Calculate pan focus coordinates
        int pointerCount = event.getPointerCount();
        // The focus is the mean of all pointer positions, e.g. fingers at (100, 200) and (300,
        // 400) give (200, 300), so a two-finger pinch can also pan.
        float focusX = 0f;
        float focusY = 0f;
        for (int i = 0; i < pointerCount; i++) {
            focusX += event.getX(i);
            focusY += event.getY(i);
        }
        focusX /= pointerCount;
        focusY /= pointerCount;

        // A change in finger count moves the mean point suddenly, so dragging restarts from the
        // new point instead of treating the jump as movement.
        if (pointerCount != lastPointerCount) {
            isDragging = false;
            lastFocusX = focusX;
            lastFocusY = focusY;
        }

        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = focusX - lastFocusX;
                float deltaY = focusY - lastFocusY;

                if (!isDragging) {
                    isDragging = isBeyondTouchSlop(deltaX, deltaY);
                }

                if (isDragging) {
                    if (getDrawable() != null) {
                        RectF rect = getDisplayRect();
                        // When the image is no wider than the square, horizontal movement is
                        // dropped; the vertical check does the same against the square's height.
                        if (rect.width() <= getWidth()-margin*2) {
                            deltaX = 0;
                        }
                        if (rect.height() <= getHeight()-verticalPadding*2) {
                            deltaY = 0;
                        }
                        imageMatrix.postTranslate(deltaX, deltaY);
                        constrainMatrix();
                        setImageMatrix(imageMatrix);
                    }
                }
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to 0 makes the next touch count as a pointer change, which resets the
                // reference point.
                lastPointerCount = 0;
                break;
        }

        return true;
    }

    /**
     * Only translates. On each axis where the image covers at least the frame (the 0.01 slack
     * absorbs float rounding), it closes any gap between an image edge and the frame edge, e.g. an
     * image left edge at 60 with margin 40 gives deltaX = -20. An axis smaller than the frame is
     * left alone, and the right and bottom checks win if both sides apply.
     */
    final void constrainMatrix() {
        float deltaX = 0;
        float deltaY = 0;

        RectF rect = getDisplayRect();

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        Logger.debug(TAG, Strings.decodeSeedFirst((byte) 0xD4, new byte[]{}, new byte[]{})+rect.width()+ Strings.decodeSeedFirst((byte) 0xD4, new byte[]{}, new byte[]{})+(viewWidth-margin * 2));
        // Check horizontal bounds
        if (rect.width()  + 1e-2 >= viewWidth - margin * 2) {
            if (rect.left > margin) {
                deltaX = -rect.left + margin;
            }

            if (rect.right < viewWidth - margin) {
                deltaX = viewWidth - margin  - rect.right;
            }
        }

        // Check vertical bounds
        if (rect.height()  + 1e-2 >= viewHeight - verticalPadding * 2) {
            if (rect.top > verticalPadding) {
                deltaY = -rect.top + verticalPadding;
            }

            if (rect.bottom < viewHeight - verticalPadding) {
                deltaY = viewHeight - verticalPadding - rect.bottom;
            }
        }

        imageMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Renders the whole view, with its current zoom, into a full-size bitmap and cuts out a square
     * of side width - 2·margin at (margin, verticalPadding), e.g. 1000×1000 at (40, 460) for the
     * sizes used in the layout example.
     */
    public Bitmap captureCroppedBitmap() {
        // Create bitmap from the entire view
        Bitmap viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        draw(canvas); // Draw the view content onto the bitmap

        // Crop the bitmap to the square area
        return Bitmap.createBitmap(viewBitmap, margin, verticalPadding, getWidth() - margin * 2, getWidth() - margin * 2);
    }


    /**
     * Scaling always uses the same factor on x and y and nothing rotates the matrix, so the x
     * scale stands for the zoom level.
     */
    public final float getCurrentScale() {
         imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering on attach and removing on detach means the layout callback runs only while
        // the view is in a window.
        super.onAttachedToWindow();
        // Add layout listener when view is attached
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Remove layout listener when view is detached
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }


    /**
     * One matrix changed in place by gestures, by the initial fit and by ZoomAnimator, then handed
     * to setImageMatrix after each change.
     */
    final Matrix imageMatrix=new Matrix();

    @Override
    public void onGlobalLayout() {
        if (initPending) {

            final Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }



            // Example: a 1080×1920 view with margin 40 gives (1920 - 1000) / 2 = 460.
            verticalPadding = (getHeight() - (getWidth() - margin * 2)) / 2;

            DisplayMetrics metrics = new DisplayMetrics();

            WindowManager wm = (WindowManager) context.getSystemService(Strings.decodeSeedFirst((byte) 0xD4, new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            // The case choice and centring below use the default display's size, not the view's
            // size.
            display.getMetrics(metrics);

            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4)+metrics.widthPixels);
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithKeyFirst(new byte[]{},(byte) 0xD4,new byte[]{}) +metrics.heightPixels);

            final int screenWidth = metrics.widthPixels;  // Fixed screen width
            final int screenHeight = metrics.heightPixels;

            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithKeyFirst(new byte[]{},(byte) 0xD4,new byte[]{}) +screenWidth);
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4) +screenHeight);

            // Get drawable intrinsic dimensions
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();

            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithKeyFirst(new byte[]{},(byte) 0xD4,new byte[]{}) +intrinsicWidth);
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4) +intrinsicHeight);

            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4) +(getWidth()-margin*2));
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4) +(getHeight()-verticalPadding*2));

            // Stays 1 when no case matches, e.g. when an image side exactly equals the frame size.
            // Later matching cases overwrite earlier ones.
            float scale = 1f;

            // Case 1: Narrower than the square area but taller → scale to the available width
            if (intrinsicWidth < screenWidth-margin*2 && intrinsicHeight > screenHeight-verticalPadding*2) {
                scale = (screenWidth*1f-margin*2) / intrinsicWidth;
                Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeSeedFirst((byte) 0xD4, new byte[]{}, new byte[]{})+scale);
            }
            // Wider than the frame but shorter: scale to the frame height, e.g. with a
            // 1000-px-high frame, a 2000×500 image gets 2.0 and becomes 4000×1000.
            if (intrinsicHeight < screenHeight-verticalPadding*2 && intrinsicWidth > screenWidth-margin*2) {
                scale = (screenHeight*1f-verticalPadding * 2) / intrinsicHeight;
                Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithKeyFirst(new byte[]{},(byte) 0xD4,new byte[]{}) +scale);
            }

            // Smaller on both axes: the larger ratio makes the image cover the frame, e.g. 500×400
            // into 1000×1000 gives max(2, 2.5) = 2.5, or 1250×1000.
            if (intrinsicWidth < screenWidth-margin*2 && intrinsicHeight < screenHeight-verticalPadding*2) {
                 {
                    float scaleX = (screenWidth*1f-margin*2)/ intrinsicWidth;
                    float scaleY = (screenHeight*1f-verticalPadding * 2)/ intrinsicHeight;
                    scale = Math.max(scaleX, scaleY);
                    Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithKeyFirst(new byte[]{},(byte) 0xD4,new byte[]{}) +scale);
                }
            }
            // Case 2: Larger than view → scale down to fit screen without cropping
            if (intrinsicWidth > screenWidth-margin*2 && intrinsicHeight > screenHeight-verticalPadding*2) {
                {
                    // These ratios use the whole screen, not the frame, e.g. 2000×3000 on
                    // 1080×1920 gives min(0.54, 0.64) = 0.54, or 1080×1620.
                    float scaleX = screenWidth*1f / intrinsicWidth;
                    float scaleY = screenHeight*1f / intrinsicHeight;
                    scale = Math.min(scaleX, scaleY);
                    Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeSeedFirst((byte) 0xD4, new byte[]{}, new byte[]{})+scale);
                }
            }

            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4),Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 0xD4) +scale);
            // Save min and max scale values for later use
            fitScale=scale;
            doubleTapScale=scale*2f;
            maxScale=scale*4f;

            // Translate first to center in fixed screen space, then apply scale centered around screen
            imageMatrix.postTranslate(
                    (screenWidth - intrinsicWidth) / 2,
                    (screenHeight - intrinsicHeight) / 2
            );

            // Translating first places the image's centre at the screen centre; scaling about that
            // same point then leaves it centred.
            imageMatrix.postScale(scale, scale, screenWidth / 2, screenHeight / 2);

            setImageMatrix(imageMatrix);

            // Cleared only after a fit actually runs, so the initial fit happens once per view.
            initPending = false;
        }
    }


    /**
     * MATRIX scale type makes the ImageView draw with imageMatrix instead of its own fitting, and
     * registering this view as its own touch listener routes every touch through onTouch.
     */
    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setScaleType(ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));

        scaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener(this);
    }

    /**
     * verticalPadding and the initial scale are computed from the margin only at the first layout
     * with a drawable; after that, a new margin changes only the horizontal bounds and the crop.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }
}
