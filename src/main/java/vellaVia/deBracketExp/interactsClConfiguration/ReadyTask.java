/*
 * Holds one task from construction and passes it unchanged to MediationHub.ready only when this
 * wrapper itself runs.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * 将包装的 Runnable 交给 MediationHub.ready 执行。
 */
class ReadyTask implements Runnable {

    final Runnable task;

    ReadyTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        MediationHub.ready(task);
    }
}
