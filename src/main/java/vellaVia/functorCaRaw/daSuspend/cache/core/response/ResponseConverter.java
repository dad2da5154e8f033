package vellaVia.functorCaRaw.daSuspend.cache.core.response;

/**
 * Converts the raw response text of a request into an ApiResponse.
 */
public abstract class ResponseConverter {
    public abstract ApiResponse<String> convert(String data) throws Exception;
}
