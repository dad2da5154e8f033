package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.ResponseHandler;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class RequestBuilder {
    ResponseHandler responseHandler;
    ResponseConverter converter;

    public CacheHandle build() {
        return new CacheHandle(this);
    }

    public RequestBuilder setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public RequestBuilder setConverter(ResponseConverter converter) {
        this.converter = converter;
        return this;
    }
}
