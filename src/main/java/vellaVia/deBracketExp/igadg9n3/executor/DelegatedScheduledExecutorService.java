/*
 * Wraps a scheduled executor so callers see only the ScheduledExecutorService methods. Each
 * scheduling call passes straight to the wrapped instance, and the parent delegating class
 * receives the same instance for the remaining executor methods.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class DelegatedScheduledExecutorService extends DelegatedExecutorService implements ScheduledExecutorService {

    /**
     * Kept here with its scheduled type so the four scheduling methods can reach it.
     */
    private final ScheduledExecutorService delegate;

    DelegatedScheduledExecutorService(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return this.delegate.schedule(runnable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return this.delegate.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        return this.delegate.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return this.delegate.schedule(callable, delay, unit);
    }
}
