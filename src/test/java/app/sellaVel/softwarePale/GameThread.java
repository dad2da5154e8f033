package app.sellaVel.softwarePale;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Waits until the work queued so far on the engine's GL thread has run
final class GameThread {
    private GameThread() {
    }

    static void drain(slAssociative activity) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        activity.runOnGameThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
