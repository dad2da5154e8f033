package vellaVia.functorCaRaw.daSuspend.cache.core.strategy;

import vellaVia.functorCaRaw.daSuspend.cache.core.RequestSpec;
import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ProgressListener;

import java.io.IOException;

public abstract class DataFetcher {
    /**
     * Get the data from target
     *
     * @param request  The request spec
     * @param listener The progress listener
     * @return The string data
     */
    public abstract String fetch(RequestSpec request, ProgressListener listener) throws IOException;//同步获取

    /**
     * Cancel pending urlRequest
     *
     * @param request The request spec
     */
    public abstract void cancel(RequestSpec request);
}
