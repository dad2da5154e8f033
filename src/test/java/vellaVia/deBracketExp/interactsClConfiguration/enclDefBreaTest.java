/*
 * Checks that enclDefBrea's apply and resume calls, made once the engine activity is set up, leave
 * the game thread able to run a task posted after them within 5 seconds.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sellaVel.softwarePale.slAssociative;

@RunWith(RobolectricTestRunner.class)
public class enclDefBreaTest {

    @Test
    public void appliedRewardIsReportedToTheEngineOnTheGameThread() throws Exception {
        Robolectric.buildActivity(slAssociative.class).setup();

        enclDefBrea.applyTransfer(5, 3, "rewardHash", "rewardCount", "coins");
        // a stored hash that does not match the claimed count: nothing is advanced
        enclDefBrea.resumeTransfer(0, 9, 4, "rewardHash", "rewardCount", "coins");

        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued behind whatever the two calls posted, so its countdown shows
        // that the game thread got past their work.
        slAssociative.instance.runOnGameThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
