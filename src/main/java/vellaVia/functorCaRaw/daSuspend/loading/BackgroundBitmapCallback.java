/*
 * Shows a loaded bitmap as the splash background by wrapping it in a drawable built with the
 * activity's resources.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BackgroundBitmapCallback implements BitmapCallback {
    BackgroundBitmapCallback(SplashView view){this.loadingView =view;}
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the current background image unchanged.
        if (bitmap != null) {
            BitmapDrawable bmDrawable = new BitmapDrawable(loadingView.activity.getResources(),
                    bitmap);
            loadingView.bgImage.setImageDrawable(bmDrawable);
        }
    }
    final SplashView loadingView;
}
