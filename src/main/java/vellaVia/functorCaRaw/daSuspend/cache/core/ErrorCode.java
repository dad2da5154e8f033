package vellaVia.functorCaRaw.daSuspend.cache.core;

/**
 * 错误码.
 */
public class ErrorCode {
    public static final int CANCELED = 4; // 任务取消

    // 响应错误
    public static final int ERROR_RESPONSE = 2;

    // 通用错误
    public static final int ERROR_IO = 1; // 网络IO异常
    public static final int ERROR_UNKNOWN = 0; // 未明错误
    public static final int ERROR_PARSE = 3; // 解析异常

}
