package vellaVia.logging.core.interceptor;

/**
 * Sees each message before it is printed: returns the message to print, or null to drop it.
 */
public interface Interceptor {
    String intercept(int level, String tag, String message);
}
