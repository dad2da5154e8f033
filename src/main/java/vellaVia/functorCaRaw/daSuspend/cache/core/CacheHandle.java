package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.UrlResolver;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class CacheHandle {
    private UrlResolver handle;
    private ResponseConverter converter;

    public CacheHandle(RequestBuilder builder) {
        this.handle = builder.responseHandler;
        this.converter = builder.converter;
    }

    public UrlResolver getHandle() {
        return handle;
    }

    public ResponseConverter getConverter() {
        return converter;
    }

}
