package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.handler.ResponseHandler;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class CacheHandle {
    private ResponseHandler handle;
    private ResponseConverter storage;

    public CacheHandle(RequestBuilder builder) {
        this.handle = builder.responseHandler;
        this.storage = builder.client;
    }

    public ResponseHandler getHandle() {
        return handle;
    }

    public ResponseConverter getStorage() {
        return storage;
    }

}
