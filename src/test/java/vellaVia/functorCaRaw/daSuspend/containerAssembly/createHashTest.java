/*
 * Checks createHash's connectivity probes under Robolectric. A started Activity is registered with
 * initializeFieldLink, then formTargetInner is read before and after the shadow
 * ConnectivityManager loses its active network. The three transport probes are read only after
 * onActivityCreated has run and two seconds of main-looper time have passed.
 */
package vellaVia.functorCaRaw.daSuspend.containerAssembly;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class createHashTest {

    @Test
    public void probesAnswerFromTheConnectivityService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initializeFieldLink.setActivity(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Robolectric's shadow ConnectivityManager starts with an active network, so this first
        // read is expected to be true.
        assertTrue(createHash.formTargetInner());
        // Clearing the active network info is the only change between the true and the false read.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(createHash.formTargetInner());

        // the transport probes name the service with a hidden literal (""), which resolves to no
        // service: they answer false, and so does the Wi-Fi poller started on activity creation
        createHash.onActivityCreated(activity, null);
        // Runs every main-looper task due within two seconds, so work that onActivityCreated posts
        // with a shorter delay has run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(createHash.seriRetEqui());
        assertFalse(createHash.hasVpnTransport());
        assertFalse(createHash.conCompile());
    }
}
