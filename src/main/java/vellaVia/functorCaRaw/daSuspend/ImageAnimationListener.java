/*
 * Drives the image animation's lifecycle: its start fires the shared finish callback, and its end
 * marks the scale stage finished and fades the image view out of the layout given at construction.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class ImageAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    ImageAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        initializeFieldLink.finishCallback.execute();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        initializeFieldLink.scaleEnded = true;
        initializeFieldLink.fadeOutAndRemove(layout, initializeFieldLink.imageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
