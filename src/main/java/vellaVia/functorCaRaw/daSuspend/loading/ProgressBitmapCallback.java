/*
 * Puts a loaded bitmap into the SplashView's progress image.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ProgressBitmapCallback implements BitmapCallback {
    ProgressBitmapCallback(SplashView view){this.loadingView =view;}
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored and the progress image keeps what it showed, unlike the frame
        // callback, which falls back to a resource.
        if (bitmap != null) {
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)105),
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)105) + bitmap.toString());

            BitmapDrawable bmDrawable = new BitmapDrawable(loadingView.activity.getResources(), bitmap);
            loadingView.progressImage.setImageDrawable(bmDrawable);
        }
    }
    final SplashView loadingView;
}
