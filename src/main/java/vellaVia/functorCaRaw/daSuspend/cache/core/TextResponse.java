/*
 * ApiResponse that always reports success with a null message, wrapping the given object as its
 * value and keeping the DefaultConverter passed in.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.response.ApiResponse;

class TextResponse extends ApiResponse {
    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    final DefaultConverter converter;

    TextResponse(DefaultConverter converter, Object object) {
        super(object);
        this.converter = converter;
    }
}
