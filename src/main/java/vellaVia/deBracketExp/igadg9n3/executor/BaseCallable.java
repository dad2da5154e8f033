package vellaVia.deBracketExp.igadg9n3.executor;

import java.util.concurrent.Callable;

/**
 * A Callable carrying the task it works on.
 */
abstract class BaseCallable implements Callable<Object> {
    Object task;
}
