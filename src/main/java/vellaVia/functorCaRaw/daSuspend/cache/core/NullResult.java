package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.response.ApiResponse;

class NullResult extends ApiResponse {
    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    final DefaultConverter outer;

    NullResult(DefaultConverter converter, Object object) {
        super(object);
        this.outer = converter;
    }
}
