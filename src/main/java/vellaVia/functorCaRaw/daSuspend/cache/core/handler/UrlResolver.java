package vellaVia.functorCaRaw.daSuspend.cache.core.handler;

/**
 * Resolves the url of a request before it is fetched.
 */
public interface UrlResolver {
    String resolve(String url);
}
