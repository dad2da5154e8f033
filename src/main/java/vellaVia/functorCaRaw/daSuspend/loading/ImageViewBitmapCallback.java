/*
 * Shows a loaded bitmap in the ImageView this callback was created for; the SplashView is used
 * only to reach the activity's resources.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ImageViewBitmapCallback implements BitmapCallback {
    ImageViewBitmapCallback(SplashView view, ImageView imageView){this.loadingView =view;this.imageView =imageView;}
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // With no bitmap, the view's image is left unchanged and only its background is
            // painted a solid parsed colour.
            imageView.setBackgroundColor(Color.parseColor(Strings.decodeWithKeyFirst(new byte[]{}, (byte)105, new byte[]{})));
        } else {
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)105),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte)105, new byte[]{}) + imageView.toString());

            BitmapDrawable bmDrawable = new BitmapDrawable(loadingView.activity.getResources(),
                    bitmap);
            imageView.setImageDrawable(bmDrawable);
        }
    }
    final ImageView imageView;
    final SplashView loadingView;
}
