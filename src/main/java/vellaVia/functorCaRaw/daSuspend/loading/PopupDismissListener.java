/*
 * Dismisses its LoadingPopup once the animation it listens to ends. Start and repeat events do
 * nothing, so repeats never dismiss it.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.view.animation.Animation;

class PopupDismissListener implements Animation.AnimationListener {
    PopupDismissListener(LoadingPopup controller){this.controller =controller;}
    public void onAnimationStart(Animation animation) {
    }
    public void onAnimationEnd(Animation animation) {
        controller.dismiss();
    }
    public void onAnimationRepeat(Animation animation) {
    }
    final LoadingPopup controller;
}
