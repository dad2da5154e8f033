package vellaVia.deBracketExp.igadg9n3.executor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The owner of a PriorityTask: prepares the task's input, then computes its result, on the worker thread.
 */
abstract class TaskOwner {
    final AtomicBoolean started = new AtomicBoolean();

    abstract Object prepare(Object task);

    abstract Object compute(Object prepared);
}
