/*
 * Checks that MessageHub keeps delivering to the other listeners when one listener removes itself
 * from inside onMessage, and that the removed listener gets no later posts.
 */
package vellaVia.functorCaRaw.daSuspend.audiIdeRepresent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHubTest {

    @Test
    public void aListenerThatRemovesItselfDoesNotStopTheDelivery() {
        MessageHub hub = MessageHub.getInstance();
        List<Object> heard = new ArrayList<>();
        MessageListener once = new MessageListener() {
            @Override
            public void onMessage(int what, Object obj) {
                heard.add(obj);
                // Removing during delivery is the case under test; always must still receive this
                // same post.
                hub.removeListener(this);
            }
        };
        MessageListener always = (what, obj) -> heard.add(what);
        hub.addListener(once);
        hub.addListener(always);

        hub.post(7, "ready");
        shadowOf(Looper.getMainLooper()).idle();
        hub.post(8, "again");
        shadowOf(Looper.getMainLooper()).idle();
        // always is removed so the hub from getInstance carries no listener from this test into
        // later ones.
        hub.removeListener(always);

        // The first post gives "ready" from once and 7 from always, in the order they were added;
        // the second reaches only always and adds 8.
        assertEquals(List.of("ready", 7, 8), heard);
    }
}
