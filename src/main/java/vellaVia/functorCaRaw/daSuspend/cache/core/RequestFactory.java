/*
 * Supplies the default pieces of the cache request layer: an HttpUploadFetcher as fetcher, a
 * DefaultConverter as converter, and fixed-size thread pools for running tasks.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.strategy.DataFetcher;
import vellaVia.functorCaRaw.daSuspend.cache.core.strategy.HttpUploadFetcher;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestFactory {
    public static DataFetcher createFetcher() {
        return new HttpUploadFetcher();
    }

    public static ResponseConverter createConverter() {
        return new DefaultConverter();
    }

    /**
     * Core and maximum are both coreSize and the deque is unbounded, so at most coreSize threads
     * run and extra tasks wait in the queue; a coreSize below 1 makes ThreadPoolExecutor throw
     * IllegalArgumentException.
     */
    public static ExecutorService newExecutor(int coreSize, int priority) {
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        PriorityThreadFactory factory = createThreadFactory(priority);
        return new ThreadPoolExecutor(coreSize, coreSize, 30, TimeUnit.MILLISECONDS, queue, factory);
    }

    private static PriorityThreadFactory createThreadFactory(int priority) {
        return new PriorityThreadFactory(priority);
    }
}
