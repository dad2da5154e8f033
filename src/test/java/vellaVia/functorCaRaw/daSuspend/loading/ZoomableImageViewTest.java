/*
 * Drives a ZoomableImageView by hand. A 300x200 bitmap is placed in a view with margin 20,
 * measured and laid out at 400x600, and tapped twice at its centre 60 ms apart. The test then
 * expects a zoom animation to have started and captureCroppedBitmap to return a square bitmap.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomableImageViewTest {

    @Test
    public void doubleTapStartsTheZoomAndTheCropIsSquare() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZoomableImageView photo = new ZoomableImageView(activity);
        photo.setMargin(20);
        photo.setImageBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // Not attached to a window: attached, its layout pass reads the window service under a hidden name
        photo.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Measure and layout give the view its 400x600 size; without them it would be 0x0 when the
        // taps arrive.
        photo.layout(0, 0, 400, 600);

        long t = SystemClock.uptimeMillis();
        // Each pass is a 20 ms press at the centre (200, 300). The second press starts 60 ms after
        // the first, close enough to count as a double tap.
        for (int i = 0; i < 2; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 300, 0));
            t += 60;
        }
        // The test reads the isAnimating field directly, which being in the same package allows.
        assertTrue(photo.isAnimating);

        Bitmap crop = photo.captureCroppedBitmap();
        assertEquals(crop.getWidth(), crop.getHeight());
    }
}
