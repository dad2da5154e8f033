package vellaVia.functorCaRaw.daSuspend;

/**
 * 回调接口
 */
public interface Executable {
    /**
     * 执行回调。
     */
    void execute();
}
