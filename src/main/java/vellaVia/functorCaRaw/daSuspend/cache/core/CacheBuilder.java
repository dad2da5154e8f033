/*
 * Collects the parts of a cache configuration through chained setters and turns them into a
 * CacheConfig. build() first fills any executor, fetcher or converter left null with ones from
 * RequestFactory, and then the CacheConfig constructor copies the package-private fields directly.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import android.content.Context;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.cache.core.strategy.DataFetcher;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

import app.resources.Strings;

import java.util.concurrent.Executor;

public class CacheBuilder {

    public static final int DEFAULT_PRIORITY = 3;
    public static final int DEFAULT_THREAD_COUNT = 4;


    Context context;
    Executor executor;
    DataFetcher fetcher;
    ResponseConverter converter;


    private int priority = DEFAULT_PRIORITY;
    private int threadCount = DEFAULT_THREAD_COUNT;
    boolean customExecutor;

    public CacheBuilder(Context context) {
        // Stores the application context instead of the one passed in; a null argument throws
        // NullPointerException here.
        this.context = context.getApplicationContext();
    }

    /**
     * customExecutor ends up true only when an executor was already present, because threadCount
     * and priority feed only the executor created here.
     */
    private void initDefaults() {
        if (executor == null) {
            executor = RequestFactory.newExecutor(threadCount, priority);
        } else {
            customExecutor = true;
        }
        if (fetcher == null) {
            fetcher = RequestFactory.createFetcher();
        }
        if (converter == null) {
            converter = RequestFactory.createConverter();
        }
    }

    public CacheBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public CacheConfig build() {
        // Defaults must be filled before the fields are copied, or CacheConfig would receive
        // nulls. A second build() call reuses the executor made by the first and then marks it
        // custom.
        initDefaults();
        return new CacheConfig(this);
    }

    public CacheBuilder setConverter(ResponseConverter converter) {
        this.converter = converter;
        return this;
    }

    public CacheBuilder setFetcher(DataFetcher fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    public CacheBuilder setPriority(int priority) {
        // Priority and thread count matter only when initDefaults creates the executor, so a
        // message is logged if one is already set; the value is still stored.
        if (this.executor != null) {
            Logger.info(CacheConfig.getEmptyString(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -45));
        }
        this.priority = priority;
        return this;
    }

    public CacheBuilder setThreadCount(int threadCount) {
        if (this.executor != null) {
            Logger.info(CacheConfig.getEmptyString(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -45));
        }

        // Clamps the value to the range 1 to 10: 0 becomes 1, 25 becomes 10 and 4 stays 4.
        if (threadCount < 1) {
            this.threadCount = 1;
        } else if (threadCount > 10) {
            this.threadCount = 10;
        } else {
            this.threadCount = threadCount;
        }
        return this;
    }
}
