/*
 * Collects context, executor, thread count, priority and directory for a DownloadConfig. build
 * fills in a default executor from RequestFactory and a default directory from
 * DownloadConfig.resolveDirectory, but only for values not already set. Thread count and priority
 * are used only to create that default executor.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import android.content.Context;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.cache.core.RequestFactory;

import app.resources.Strings;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloaderBuilder{
    /**
     * 下载目录
     */
    File directory;
    /**
     * 线程池
     */
    Executor executor;
    /**
     * 是否使用用户设置的线程池
     */
    boolean customExecutor;
    /**
     * 上下文
     */
    Context context;
    public DownloaderBuilder(Context context){
        // The application context is kept so the config does not hold on to an Activity.
        this.context=context.getApplicationContext();

    }
    /**
     * 线程优先级
     */
    private int priority=DEFAULT_PRIORITY;
    /**
     * 线程数
     */
    private int threadCount=DEFAULT_THREAD_COUNT;
    /**
     * 默认的线程优先级与线程数
     */
    public static final int DEFAULT_PRIORITY=3;
    public static final int DEFAULT_THREAD_COUNT=4;
    /**
     * 如果没有自定义的线程池
     * 则初始化默认的线程池
     * 并设置默认的下载目录
     */
    private void initDefaults(){
    //线程池
        if(executor==null){
            // Uses threadCount and priority as they stand when build runs, so the setters must be
            // called before build.
            executor=RequestFactory.newExecutor(
                threadCount,priority);
        }else{
            // A supplied executor is flagged as custom so users of the config can tell it from the
            // default one.
            customExecutor=true;
        }
        //下载目录
        if(directory==null){
            // The subfolder name is a decoded string; resolveDirectory falls back to the cache dir
            // when the external one is unavailable.
            directory=DownloadConfig.resolveDirectory(
                context,Strings.decodeSeedFirst(
                    (byte)132,new byte[]{},
                    new byte[]{}));

        }
    }
    /**
     * 线程数限制在1到10之间
     */
    public DownloaderBuilder setThreadCount(int threadCount){
        // Only logs a message when an executor is already set; the count is still stored.
        if(executor!=null){
            Logger.info(DownloadConfig.getEmpty(),
                Strings.decodeSeedFirst((byte)132,
                    new byte[]{},new byte[]{}));
        }
        // Clamps to 1 through 10: 0 becomes 1, 25 becomes 10, and 4 stays 4.
        if(threadCount<1){
            this.threadCount=1;
        }else if(threadCount>10){
            this.threadCount=10;
        }else{
            this.threadCount=threadCount;
        }
        return this;
    }
    public DownloadConfig build(){
        initDefaults();
        return new DownloadConfig(this);
    }
    public DownloaderBuilder setPriority(int priority){
        if(executor!=null){
            Logger.info(DownloadConfig.getEmpty(),
                Strings.decodeSeedFirst((byte)132,new byte[]{},
                new byte[]{}));
        }
        this.priority=priority;
        return this;
    }
    //设置线程池
    public DownloaderBuilder setExecutor(Executor executor){
    //保存为成员变量，供build方法使用
        this.executor=executor;
        return this;
    }
    //设置下载文件的目录
    public DownloaderBuilder setDirectory(File directory){
        this.directory=directory;
        return this;
    }
}
