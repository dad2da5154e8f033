/*
 * Fluent builder for RequestOptions: the setters return this for chaining, and each build call
 * makes a new RequestOptions holding the same resolver and converter instances.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.UrlResolver;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class RequestOptionsBuilder {
    /**
     * Package-private so the RequestOptions constructor can read them directly.
     */
    UrlResolver urlResolver;
    ResponseConverter converter;

    public RequestOptions build() {
        return new RequestOptions(this);
    }

    public RequestOptionsBuilder setUrlResolver(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
        return this;
    }

    public RequestOptionsBuilder setConverter(ResponseConverter converter) {
        this.converter = converter;
        return this;
    }
}
