/*
 * Static factory for executors and callables. The pool builders configure ThreadPoolExecutor or
 * ScheduledThreadPoolExecutor with different core sizes, queues and keep-alive times. The wrapper
 * methods hand back a pool behind a delegating class instead of the pool itself, so callers cannot
 * reach its setters. The callable helpers adapt runnables and privileged actions, and each throws
 * NullPointerException on null input when the callable is created, not when it is run.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ExecutorFactory() {
    }

    /**
     * Wraps the runnable together with a fixed result value; null input fails here instead of
     * later.
     */
    public static <T> Callable<T> callableFromRunnable(Runnable runnable, T result) {
        if (runnable == null) {
            throw new NullPointerException();
        } else {
            return new RunnableAdapter(runnable, result);
        }
    }

    /**
     * Core and maximum sizes are equal, so the pool grows to nThreads threads and extra tasks wait
     * in an unbounded queue; the zero keep-alive never removes core threads.
     */
    public static ExecutorService newFixedThreadPool(int nThreads) {
        return new ThreadPoolExecutor(nThreads, nThreads,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue());
    }

    public static ThreadFactory privilegedThreadFactory() {
        return new PrivilegedThreadFactory();
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize) {
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }

    /**
     * One thread and an unbounded queue, so tasks run one at a time in submission order; the pool
     * is returned through a wrapper, not as the ThreadPoolExecutor.
     */
    public static ExecutorService newSingleThreadExecutor() {
        return new FinalizableDelegatedExecutorService(
                new ThreadPoolExecutor(1, 1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()));
    }

    public static <T> Callable<T> privilegedCallable(Callable<T> callable) {
        if (callable == null) {
            throw new NullPointerException();
        } else {
            return new PrivilegedCallable(callable);
        }
    }

    public static ThreadFactory defaultThreadFactory() {
        return new DefaultThreadFactory();
    }

    /**
     * Single-thread scheduled pool, returned through the scheduled delegating wrapper so the
     * pool's own setters stay out of reach.
     */
    public static ScheduledExecutorService newSingleThreadScheduledExecutor() {
        return new DelegatedScheduledExecutorService(
                new ScheduledThreadPoolExecutor(1));
    }

    public static ExecutorService unconfigurableExecutorService(ExecutorService service) {
        if (service == null) {
            throw new NullPointerException();
        } else {
            return new DelegatedExecutorService(service);
        }
    }

    public static <T> Callable<T> privilegedCallableUsingCurrentClassLoader(Callable<T> callable) {
        if (callable == null) {
            throw new NullPointerException();
        } else {
            return new PrivilegedCallableUsingCurrentClassLoader(callable);
        }
    }

    /**
     * Starts with no threads and can grow without bound. A SynchronousQueue holds no tasks, so
     * each submission goes to an idle thread or starts a new one, and threads idle for 60 seconds
     * are removed. Example: 100 tasks submitted at once with no idle threads create 100 threads.
     */
    public static ExecutorService newCachedThreadPool() {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue());
    }

    public static ScheduledExecutorService unconfigurableScheduledExecutorService(ScheduledExecutorService service) {
        if (service == null) {
            throw new NullPointerException();
        } else {
            return new DelegatedScheduledExecutorService(service);
        }
    }

    /**
     * Same sizing as the one-argument form, but the threads come from the given factory.
     */
    public static ExecutorService newFixedThreadPool(int nThreads, ThreadFactory factory) {
        return new ThreadPoolExecutor(nThreads, nThreads,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                factory);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory factory) {
        return new ScheduledThreadPoolExecutor(corePoolSize, factory);
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory factory) {
        return new FinalizableDelegatedExecutorService(
                new ThreadPoolExecutor(1, 1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue(),
                        factory));
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(ThreadFactory factory) {
        return new DelegatedScheduledExecutorService(
                new ScheduledThreadPoolExecutor(1, factory));
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory factory) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                factory);
    }

    /**
     * Same as the two-argument form with a null result.
     */
    public static Callable<Object> callableFromRunnable(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException();
        } else {
            return new RunnableAdapter(runnable, null);
        }
    }

    public static Callable<Object> callableFromPrivilegedAction(PrivilegedAction<?> action) {
        if (action == null) {
            throw new NullPointerException();
        } else {
            return new PrivilegedActionAdapter(action);
        }
    }

    public static Callable<Object> callableFromPrivilegedExceptionAction(PrivilegedExceptionAction<?> action) {
        if (action == null) {
            throw new NullPointerException();
        } else {
            return new PrivilegedExceptionActionAdapter(action);
        }
    }
}
