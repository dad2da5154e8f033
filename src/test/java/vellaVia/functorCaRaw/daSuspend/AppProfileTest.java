/*
 * Starts LaunchActivity and checks that AppProfile reports the app's name, package, version name
 * and code, and a first-launch record that match Robolectric's package manager and the wall clock.
 * The static launchRecorded flag is reset through reflection and TaskScheduler cleared before the
 * activity starts.
 */
package vellaVia.functorCaRaw.daSuspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;

import vellaVia.deBracketExp.R;
import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class AppProfileTest {
    @Test
    public void appInfoAndTheLaunchRecordComeFromTheInstalledApp() throws Exception {
        // each test is a new install in a process that earlier tests already started
        Field recorded = AppProfile.class.getDeclaredField("launchRecorded");
        recorded.setAccessible(true);
        // A null target works with setBoolean because launchRecorded is static; false lets the
        // launch below be counted again.
        recorded.setBoolean(null, false);
        TaskScheduler.getInstance().clear();
        // Taken before the launch, so the recorded first-launch time must fall between this value
        // and the clock read in the assert.
        long before = System.currentTimeMillis();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).create().start().resume().get();
        // Runs the main-thread work queued during create, start and resume before AppProfile is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

        assertEquals(activity.getString(R.string.app_name), AppProfile.getAppName());
        assertEquals(activity.getPackageName(), AppProfile.getAppPackageName());
        assertEquals(info.versionName, AppProfile.getVersionName());
        assertEquals(info.versionCode, AppProfile.getVersionCode());
        // One launch since the flag was cleared gives a count of 1.
        assertEquals(1, AppProfile.getLaunchCount());
        long first = AppProfile.getFirstLaunchTime();
        assertTrue(first >= before && first <= System.currentTimeMillis());
        assertTrue(AppProfile.isRecentInstall());
        assertEquals(LocalDate.now().toString(), AppProfile.getCurrentDate());
    }
}
