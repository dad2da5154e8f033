package vellaVia.deBracketExp.igadg9n3.executor;

import java.util.concurrent.Callable;

/**
 * A Callable that runs a Runnable and answers a fixed result.
 */
class RunnableAdapter<T> implements Callable<T> {
    private final Runnable runnable;
    private final T result;

    RunnableAdapter(Runnable runnable, T result) {
        this.runnable = runnable;
        this.result = result;
    }

    @Override
    public T call() {
        runnable.run();
        return result;
    }
}
