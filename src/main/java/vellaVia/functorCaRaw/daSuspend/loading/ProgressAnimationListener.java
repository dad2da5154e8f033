/*
 * Animates the progress bar: each frame's pixel width becomes a percentage of the full width in
 * layoutItems[3], updates the label and bar, and calls onPlayFinished when full.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.animation.ValueAnimator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    ProgressAnimationListener(SplashView view){this.loadingView =view;}
    public void onAnimationUpdate(ValueAnimator animator) {
        int width = (Integer) animator.getAnimatedValue();
        if (width > 0) {
            // Rounded up: on a 300 px bar, a width of 1 gives ceil(0.33) = 1 percent and 300 gives
            // 100.
            int percent = (int)Math.ceil(width * 100.0 / loadingView.layoutItems[3].width);
            Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte)40, new byte[]{}),
                    String.format(Strings.decodeSeedFirst((byte)40, new byte[]{}, new byte[]{}), percent));
            if (loadingView.percentText != null) {
                loadingView.percentText.setText(percent +
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte)40, new byte[]{}));
            }
            // The width is changed on the existing layout params, so requestLayout is needed for
            // it to show.
            loadingView.progressImage.getLayoutParams().width = width;
            loadingView.progressImage.requestLayout();
            if (percent >= 100) {
                loadingView.onPlayFinished();
            }
        } else {
            // A zero or negative width calls onPlayFinished at once, as reaching 100 percent does.
            loadingView.onPlayFinished();
        }
    }
    final SplashView loadingView;
}
