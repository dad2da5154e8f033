/*
 * Default converter: wraps the raw response text, unparsed, in a TextResponse together with this
 * converter, as RequestFactory.createConverter supplies.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.response.ApiResponse;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

public class DefaultConverter extends ResponseConverter {
    @Override
    public ApiResponse<String> convert(String data) throws Exception {
        return new TextResponse(this, data);
    }
}
