/*
 * Immutable request settings copied from a RequestOptionsBuilder at construction; only getters
 * exist, so later builder changes never reach an instance already built, and an unset resolver or
 * converter reads as null.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.UrlResolver;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class RequestOptions {
    private UrlResolver urlResolver;
    private ResponseConverter converter;

    public RequestOptions(RequestOptionsBuilder builder) {
        this.urlResolver = builder.urlResolver;
        this.converter = builder.converter;
    }

    public UrlResolver getUrlResolver() {
        return urlResolver;
    }

    public ResponseConverter getConverter() {
        return converter;
    }

}
