/*
 * Callback a loader invokes to hand over a bitmap once it is available.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
