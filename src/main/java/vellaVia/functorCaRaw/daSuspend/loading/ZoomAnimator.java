/*
 * Steps the zoomable view's matrix towards a target scale about a focus point, posting itself back
 * to the view about every 16 ms. After every step the view constrains and applies the matrix. The
 * final step corrects the overshoot exactly and clears the view's isAnimating flag.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.graphics.Matrix;

class ZoomAnimator implements Runnable {
    final ZoomableImageView view;
    private float targetScale;
    private float focusX;
    private float focusY;
    private float stepFactor;

    public ZoomAnimator(ZoomableImageView v, float targetScale, float focusX, float focusY) {
        this.view = v;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;

        float currentScale = v.getCurrentScale();
        // The direction is fixed once, here. Equal scales choose zoom-out, so run makes one 0.93
        // step and then scales back by 1/0.93.
        if (currentScale < targetScale) {
            this.stepFactor = ZOOM_IN_FACTOR;
        } else {
            this.stepFactor = ZOOM_OUT_FACTOR;
        }
    }

    static final float ZOOM_IN_FACTOR=1.07f;
    static final float ZOOM_OUT_FACTOR=0.93f;

    @Override
    public void run() {
        // Zoom to the desired factor
        Matrix matrix = view.imageMatrix;
        matrix.postScale(stepFactor, stepFactor, focusX, focusY);
        view.constrainMatrix();
        view.setImageMatrix(view.imageMatrix);

        float currentScale = view.getCurrentScale();

        // Keep zooming if we haven't reached the limit
        if ((stepFactor > 1f && currentScale < targetScale)
                || (stepFactor < 1f && targetScale < currentScale)) {
            view.postDelayed(this, 16);
        } else { // We have reached the limit
            // Set to the target scale
            float deltaToTarget = targetScale / currentScale;
            view.imageMatrix.postScale(deltaToTarget, deltaToTarget, focusX, focusY);
            view.constrainMatrix();
            view.setImageMatrix(view.imageMatrix);

            view.isAnimating = false;
        }
    }

}
