/*
 * Integer constants for the four download states, idle, running, done and failed, numbered 0 to 3.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

public class DownloadState{
    /**
     * 空闲状态
     */
    public static final int STATE_IDLE=0;
    /**
     * 运行中
     */
    public static final int STATE_RUNNING=1;
    /**
     * 下载完成
     */
    public static final int STATE_DONE=2;
    /**
     * 下载失败
     */
    public static final int STATE_FAILED=3;
}
