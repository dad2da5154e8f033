/*
 * Mutable static integers naming download states; STATE_DONE defaults to zero.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

/**
 * Download related constants.
 */
public class DownloadConstants {
    public static int STATE_IDLE = 1;
    public static int STATE_RUNNING = 2;
    public static int STATE_DONE;
}
