package vellaVia.functorCaRaw.daSuspend;

/**
 * 用于提交任务
 */
public interface TaskPoster {
    /**
     * 提交要执行的任务。
     */
    void post(Runnable r);
}
