package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

/**
 * Failure codes handed to DownloadListener.onFailure.
 */
public class DownloadError {
    public static final int REQUEST_ERROR = 1; // the request could not be built
    public static final int RESPONSE_ERROR = 2; // the server answered with an error status
    public static final int IO_ERROR = 3; // the transfer or the file write failed
}
