package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.UrlResolver;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class RequestBuilder {
    UrlResolver urlResolver;
    ResponseConverter converter;

    public RequestOptions build() {
        return new RequestOptions(this);
    }

    public RequestBuilder setUrlResolver(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
        return this;
    }

    public RequestBuilder setConverter(ResponseConverter converter) {
        this.converter = converter;
        return this;
    }
}
