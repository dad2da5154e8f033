/*
 * Drives a typing effect: on each frame, the subtitle shows the typing text cut by
 * SplashView.truncateBytes to the animator's current count.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.animation.ValueAnimator;

class CounterTextListener implements ValueAnimator.AnimatorUpdateListener {
    CounterTextListener(SplashView view){this.loadingView =view;}
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values; any other value type makes this cast throw.
        int counter = (Integer) animator.getAnimatedValue();
        loadingView.subtitleText.setText(SplashView.truncateBytes(loadingView.typingText, 0, counter));
    }
    final SplashView loadingView;
}
