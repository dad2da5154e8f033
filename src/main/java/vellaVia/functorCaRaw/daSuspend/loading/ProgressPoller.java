/*
 * Polls a progress value from the local app config and stores it on the splash view. When the
 * value changes, the percent label is updated and the bar is animated on the UI thread from the
 * old width to the new one. The poller reposts itself on the view's handler every animDuration
 * milliseconds while progress stays below 100.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.os.Handler;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.common.util.StringUtils;
import vellaVia.functorCaRaw.daSuspend.AppProfile;

import app.resources.Strings;

class ProgressPoller implements Runnable {
    ProgressPoller(SplashView view){this.loadingView =view;}
    public void run() {
        String value = AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte)105, new byte[]{}), loadingView.activity);
        if (StringUtils.isBlank(value)) {
            // A blank config value is replaced with a fallback taken from Strings.
            value = Strings.decodeWithKeyFirst(new byte[]{}, (byte)105, new byte[]{});
        }
        if (!StringUtils.isBlank(value)) {
            // If parsing fails, progress stays at 1 and the error is only logged.
            int progress = 1;
            try {
                progress = Integer.parseInt(value);
            } catch (Exception ex) {
                Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)105),
                        ex.getMessage());
            }
            // The previous value is saved before setProgress so a change can be detected and
            // animated from it.
            loadingView.lastProgress = loadingView.progress;
            loadingView.setProgress(progress);
            // Both the bar view and its layout entry are needed, because the target widths come
            // from layoutItems[3].
            if (loadingView.lastProgress != loadingView.progress && loadingView.progressImage != null && loadingView.layoutItems[3] != null) {
                // Label and animation changes are made on the UI thread.
                loadingView.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (loadingView.percentText != null) {
                            loadingView.percentText.setText(loadingView.progress +
                                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)34));
                        }
                        if (loadingView.lastProgress >= 100) {
                            if (loadingView.progressAnimator != null) {
                                loadingView.progressAnimator.removeAllUpdateListeners();
                                loadingView.onPlayFinished();
                            }
                        } else {
                            // Widths are truncated: on a 400 px bar, going from 25 to 50 percent
                            // animates from 100 to 200 px.
                            loadingView.animateProgress(
                                    (int)(loadingView.layoutItems[3].width / 100.0 * loadingView.lastProgress),
                                    (int)(loadingView.layoutItems[3].width / 100.0 * loadingView.progress));
                        }
                    }
                });
            }
        }
        // Polling stops once progress reaches 100; a null handler also ends it.
        if (loadingView.progress < 100) {
            Handler handler = loadingView.uiHandler;
            if (handler != null) {
                handler.postDelayed(loadingView.progressPoller, loadingView.animDuration);
            }
        }
    }
    final SplashView loadingView;
}
