package vellaVia.deBracketExp.igadg9n3.http;

/**
 * The result of an asynchronous HttpUtil request: the response text, or the status code and message of a failure.
 */
public interface ResultListener {
    void onSuccess(String body);

    void onError(int code, String message);
}
