/*
 * Checks the engine's static device and app queries against values read straight from Android, and
 * checks that opening an address starts an activity for it. Each test first clears the task
 * scheduler, so tasks from earlier tests don't run, and then launches the activity through resume
 * and idles the main looper.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class recoCleanupTest {
    private LaunchActivity activity;

    @Before
    public void launch() {
        TaskScheduler.getInstance().clear();
        activity = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceAndAppInfoComeFromTheAndroidEnvironment() throws Exception {
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

        // The model name, SDK level and release string come straight from Build.
        assertEquals(Build.MODEL, recoCleanup.enumArguInformation());
        assertEquals(Build.VERSION.SDK_INT, recoCleanup.informationBrFunction());
        assertEquals(Build.VERSION.RELEASE, recoCleanup.sliderParentheses());
        assertEquals(activity.getPackageName(), recoCleanup.listDirective());
        assertEquals(info.versionName, recoCleanup.locaTaskRun());
        // The files path is expected to end with a separator, as in ".../files/".
        assertEquals(activity.getFilesDir().getAbsolutePath() + File.separator, recoCleanup.harPeGro());
        // The package path is the application's sourceDir, and the density is the display's
        // densityDpi.
        assertEquals(activity.getApplicationInfo().sourceDir, recoCleanup.immutabilityEf());
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, recoCleanup.smaInterface());
    }

    @Test
    public void openUrlStartsAnActivityForTheAddress() {
        // The call is expected to return true once the start request is made.
        assertTrue(recoCleanup.derPr("https://example.com/page"));

        // Takes the next intent that the shadow activity recorded as started; its data must be the
        // parsed address.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/page"), started.getData());
    }
}
