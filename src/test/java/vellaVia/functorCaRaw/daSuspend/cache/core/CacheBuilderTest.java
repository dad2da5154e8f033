/*
 * Checks that the executors built by CacheBuilder and DownloaderBuilder have the configured core
 * pool size and run tasks on threads with the configured priority. Each executor is cast to
 * ThreadPoolExecutor, and the priority is sampled from a task submitted to it.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellaVia.functorCaRaw.daSuspend.b6tjyngn.download.DownloaderBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class CacheBuilderTest {

    private static int priorityOfAThreadOf(Executor executor) throws Exception {
        // The cast throws ClassCastException if a builder returns another kind of Executor; get
        // blocks until one pool thread reports its own priority.
        Future<Integer> priority = ((ThreadPoolExecutor) executor).submit(() -> Thread.currentThread().getPriority());
        return priority.get();
    }

    /** Both builders hand (size, priority) to the executor factory in the order it takes them. */
    @Test
    public void defaultExecutorsRunTasksAtTheConfiguredPriorityWithTheConfiguredThreadCount() throws Exception {
        Executor upload = new CacheBuilder(RuntimeEnvironment.getApplication()).build().getExecutor();
        assertEquals(CacheBuilder.DEFAULT_THREAD_COUNT, ((ThreadPoolExecutor) upload).getCorePoolSize());
        assertEquals(CacheBuilder.DEFAULT_PRIORITY, priorityOfAThreadOf(upload));

        // setThreadCount(2) replaces the default thread count, so the core size must be exactly 2
        // while the priority stays at DownloaderBuilder's default.
        Executor download = new DownloaderBuilder(RuntimeEnvironment.getApplication()).setThreadCount(2).build()
                .getExecutor();
        assertEquals(2, ((ThreadPoolExecutor) download).getCorePoolSize());
        assertEquals(DownloaderBuilder.DEFAULT_PRIORITY, priorityOfAThreadOf(download));
    }
}
