/*
 * Restarts the loading frame animation once the loading image has had its first layout, logs the
 * event, and unhooks itself so this happens only once.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.view.ViewTreeObserver;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    LayoutReadyListener(SplashView view){this.loadingView =view;}
    public void onGlobalLayout() {
        // Removed before anything else so later layout passes do not restart the animation again.
        loadingView.loadingImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Stopping a running animation first lets the following start begin it afresh.
        if (loadingView.loadingFrames.isRunning()) {
            loadingView.loadingFrames.stop();
        }
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)105),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte)105, new byte[]{}));
        loadingView.loadingFrames.start();
    }
    final SplashView loadingView;
}
