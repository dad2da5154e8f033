package vellaVia.deBracketExp.igadg9n3.executor;

import java.util.concurrent.ExecutorService;

/**
 * A delegated executor that shuts its pool down once nothing refers to it any more.
 */
class FinalizableDelegatedExecutorService extends DelegatedExecutorService {

    FinalizableDelegatedExecutorService(ExecutorService delegate) {
        super(delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() {
        shutdown();
    }
}
