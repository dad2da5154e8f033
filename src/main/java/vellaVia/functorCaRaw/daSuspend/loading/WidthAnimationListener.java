/*
 * Sets the progress bar's pixel width on each animation frame, doing nothing before the bar view
 * exists.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.animation.ValueAnimator;

class WidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    WidthAnimationListener(SplashView view){this.loadingView =view;}
    public void onAnimationUpdate(ValueAnimator animator) {
        if (loadingView.progressImage == null) {
            return;
        }
        int value = (Integer) animator.getAnimatedValue();
        // Zero or negative values keep the current width.
        if (value > 0) {
            loadingView.progressImage.getLayoutParams().width = value;
            loadingView.progressImage.requestLayout();
        }
    }
    final SplashView loadingView;
}
