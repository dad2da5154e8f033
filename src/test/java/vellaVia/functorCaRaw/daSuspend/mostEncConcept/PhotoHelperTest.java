/*
 * Tests PhotoHelper's file handling with PNG files written into the cache folder of a started
 * slAssociative activity. One test points cameraPath at a 40x30 photo, sends a successful
 * REQUEST_CROP result, and expects a capture.jpg of the same width in storageDir. The other
 * compresses a 3000x2000 photo at quality 80, then a path that does not exist, and expects the
 * photo to stay wider than 500 pixels.
 */
package vellaVia.functorCaRaw.daSuspend.mostEncConcept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sellaVel.softwarePale.slAssociative;

@RunWith(RobolectricTestRunner.class)
public class PhotoHelperTest {

    @Test
    public void croppedPhotoIsStoredAndHandedToTheEngine() throws Exception {
        File photo = photo("camera.png", 40, 30);
        // cameraPath is static state; the crop result below is expected to use the photo named
        // here.
        PhotoHelper.cameraPath = photo.getAbsolutePath();

        // The intent data is null, so the stored file can only come from cameraPath.
        PhotoHelper.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, null);

        File stored = new File(PhotoHelper.storageDir, "capture.jpg");
        assertTrue(stored.isFile());
        try (FileInputStream in = new FileInputStream(stored)) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void compressImageKeepsALargePhotoLargeAndLeavesAMissingFileAlone() throws Exception {
        File photo = photo("large.png", 3000, 2000);

        PhotoHelper.compressImage(photo.getAbsolutePath(), 80);
        // No exception may escape for the missing path, since one would fail the test.
        PhotoHelper.compressImage(new File(photo.getParentFile(), "missing.jpg").getAbsolutePath(), 80);

        try (FileInputStream in = new FileInputStream(photo)) {
            // The bound only rules out shrinking to 500 pixels or less; it leaves the exact width
            // open.
            assertTrue(BitmapFactory.decodeStream(in).getWidth() > 500);
        }
    }

    /** A photo file in the started app's cache folder. */
    private static File photo(String name, int width, int height) throws Exception {
        // Each call starts a new slAssociative activity just to reach its cache folder.
        Activity activity = Robolectric.buildActivity(slAssociative.class).setup().get();
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Written as PNG, so the decoded widths checked above are exactly the sizes given
            // here.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }
}
