package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * 将包装的 Runnable 交给 prProgress.ready 执行。
 */
class ReadyTask implements Runnable {

    final Runnable task;

    ReadyTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        prProgress.ready(task);
    }
}
