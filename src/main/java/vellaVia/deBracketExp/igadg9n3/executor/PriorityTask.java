/*
 * Marks its owner started and drops the current thread to background priority. It then returns the
 * owner's compute result for the prepared task.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import android.os.Process;

class PriorityTask extends BaseCallable {

    final TaskOwner owner;

    PriorityTask(TaskOwner taskOwner) {
        this.owner = taskOwner;
    }

    @Override
    public Object call() throws Exception {
        this.owner.started.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return this.owner.compute(this.owner.prepare(super.task));
    }
}
