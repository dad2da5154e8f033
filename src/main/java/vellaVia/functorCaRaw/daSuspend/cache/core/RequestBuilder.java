package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.ResponseHandler;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class RequestBuilder {
    ResponseHandler responseHandler;
    ResponseConverter client;

    public CacheHandle build() {
        return new CacheHandle(this);
    }

    public RequestBuilder setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public RequestBuilder setHttpClient(ResponseConverter client) {
        this.client = client;
        return this;
    }
}
