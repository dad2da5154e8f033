package vellaVia.functorCaRaw.daSuspend.cache.core.listener;

import vellaVia.functorCaRaw.daSuspend.cache.core.RequestSpec;

/**
 * A general listener for response
 * @param <T> The type of the object
 */
public interface ResultListener<T> {
    /**
     * Call when response
     *
     * @param request  The request specifications
     * @param response The response data
     */
    void onSuccess(RequestSpec request, T response);

    /**
     * Call when responds a error code
     *
     * @param request The request specifications
     * @param code    The error code
     * @param error   The error content
     */
    void onFailure(RequestSpec request, int code, String error);
}
