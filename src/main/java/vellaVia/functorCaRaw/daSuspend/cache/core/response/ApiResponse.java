package vellaVia.functorCaRaw.daSuspend.cache.core.response;

/**
 * A converted response: the value handed to the result listener and whether it is a success.
 *
 * @param <T> The type of the value
 */
public abstract class ApiResponse<T> {
    public T value;

    @SuppressWarnings("unchecked")
    public ApiResponse(Object value) {
        this.value = (T) value;
    }

    /**
     * @return The error message when the response is not a success
     */
    public abstract String getMessage();

    /**
     * @return true when the response carries no error
     */
    public abstract boolean isSuccess();
}
