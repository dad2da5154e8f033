/*
 * When a fade animation ends, logs an error-level message, then takes the faded view and the
 * shared backgroundView out of initializeFieldLink.containerLayout and clears backgroundView;
 * start and repeat events are ignored.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.view.View;
import android.view.animation.Animation;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class RemoveImageOnFadeEnd implements Animation.AnimationListener {
    final View view;

    RemoveImageOnFadeEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 99));
        initializeFieldLink.containerLayout.removeView(view);
        // Removed before the field is nulled, since the reverse order would hand null to
        // removeView.
        initializeFieldLink.containerLayout.removeView(initializeFieldLink.backgroundView);
        initializeFieldLink.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
