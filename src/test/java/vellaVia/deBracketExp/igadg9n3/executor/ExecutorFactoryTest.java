/*
 * Runs five tasks on a single-thread executor built with the default thread factory and checks
 * that they ran in submission order at normal priority.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorFactoryTest {

    @Test
    public void singleThreadExecutorRunsTasksInOrderOnANormalPriorityThread() throws Exception {
        ExecutorService executor = ExecutorFactory.newSingleThreadExecutor(ExecutorFactory.defaultThreadFactory());
        List<String> ran = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 5; i++) {
            final int n = i;
            // Each task records its index and the priority of the thread it ran on.
            executor.execute(() -> ran.add(n + "@" + Thread.currentThread().getPriority()));
        }
        // The callable is queued behind the five tasks, so its result arrives only after all of
        // them have run.
        assertEquals("done", executor.submit(ExecutorFactory.callableFromRunnable(() -> { }, "done")).get());
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        // Priority 5 is Thread.NORM_PRIORITY.
        assertEquals(List.of("0@5", "1@5", "2@5", "3@5", "4@5"), ran);
    }
}
