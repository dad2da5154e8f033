/*
 * One-shot layout listener that restarts an AnimationDrawable once layout has happened. It removes
 * itself from initializeFieldLink.animatedView's observer first, so later layouts do not restart
 * the animation. An animation that is already running is stopped first, so start begins again from
 * the first frame.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class FrameAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable drawable;

    FrameAnimationStarter(AnimationDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onGlobalLayout() {
        initializeFieldLink.animatedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (drawable.isRunning()) {
            drawable.stop();
        }
        Logger.error(
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{})
        );
        drawable.start();
    }
}
