/*
 * Handles the text view's animation the way the image listener handles the image: the start runs
 * the shared finish callback, and the end logs, sets scaleEnded and fades messageView out of the
 * stored layout.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class TextAnimationListener implements Animation.AnimationListener {
    final FrameLayout layout;

    TextAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A null finishCallback is skipped, so the animation can start before any callback has
        // been set.
        if (initializeFieldLink.finishCallback != null) {
            initializeFieldLink.finishCallback.execute();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.info((Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 98)), (Strings.decodeWithKeyFirst(new byte[]{}, (byte) 98, new byte[]{})));
        initializeFieldLink.scaleEnded = true;
        initializeFieldLink.fadeOutAndRemove(layout, initializeFieldLink.messageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
