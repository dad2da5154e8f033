/*
 * Holds the context, executor, fetcher, converter and custom-executor flag from a CacheBuilder in
 * final fields that are read through getters. The constructor is package-private, so instances
 * come from CacheBuilder.build(), which fills the defaults before the copy.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import android.content.Context;

import vellaVia.functorCaRaw.daSuspend.cache.core.strategy.DataFetcher;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

import java.util.concurrent.Executor;

public class CacheConfig {
    private final static String emptyString = "";

    /**
     * CacheBuilder passes this shared empty string as the first argument to Logger.info.
     */
    static String getEmptyString() {
        return emptyString;
    }

    private final Context context;
    private final Executor executor;
    private final DataFetcher fetcher;
    private final ResponseConverter converter;

    public ResponseConverter getConverter() {
        return converter;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }

    public DataFetcher getFetcher() {
        return fetcher;
    }

    /**
     * True when the builder received an executor instead of creating the default one.
     */
    private final boolean customExecutor;

    public boolean isCustomExecutor() {
        return customExecutor;
    }



    CacheConfig(CacheBuilder builder){
        this.context = builder.context;
        this.executor = builder.executor;
        this.customExecutor = builder.customExecutor;
        this.fetcher = builder.fetcher;
        this.converter = builder.converter;

    }


}
