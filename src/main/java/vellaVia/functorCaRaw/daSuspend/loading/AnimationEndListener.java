/*
 * Forwards the end of a view animation to the held splash view's onPlayFinished; start and repeat
 * events are ignored.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Held so that the end callback can reach the view that owns the animation.
     */
    final SplashView splashView;

    AnimationEndListener(SplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        splashView.onPlayFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
