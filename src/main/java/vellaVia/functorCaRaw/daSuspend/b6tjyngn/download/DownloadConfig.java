/*
 * Holds the downloader settings copied from a DownloaderBuilder and picks a download directory. It
 * prefers an app-specific external downloads subfolder when the storage state and a permission
 * check pass and the folder exists or can be created; otherwise it uses the app cache directory.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import app.resources.Strings;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfig{
    private static final String EMPTY="";
    public static File resolveDirectory(Context context,
        String child){
        File dir=null;
        // The external path is tried only when the storage state equals a decoded string and the
        // permission check passes; otherwise dir stays null.
        if(Strings.decodeWithKeyFirst(
                new byte[]{},(byte)151,new byte[]{}).equals(
            Environment.getExternalStorageState())
            &&hasStoragePermission(context)){
            dir=new File(context.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS),child);
        }
        // An existing or newly created folder is kept; a null dir or a failed mkdirs falls back to
        // the cache directory.
        if(dir!=null&&(dir.exists()||dir.mkdirs())){
        }else{
            dir=context.getCacheDir();
        }
        return dir;
    }
    private static boolean hasStoragePermission(Context context){
        // True only when the caller or this app holds the permission named by the decoded string.
        return context.checkCallingOrSelfPermission(
            Strings.decodeSeedFirst((byte)151,new byte[]{},
                new byte[]{}))==PackageManager.PERMISSION_GRANTED;
    }
    private final Executor executor;
    private final boolean customExecutor;
    private final Context context;
    private final File directory;
    static String getEmpty(){
        return EMPTY;
    }
    public Executor getExecutor(){
        return executor;
    }
    public Context getContext(){
        return context;
    }
    public boolean isCustomExecutor(){
        return customExecutor;
    }
    public File getDirectory(){
        return directory;
    }
    /**
     * Package-private, so instances come from DownloaderBuilder.build, which fills in defaults
     * before calling this.
     */
    DownloadConfig(DownloaderBuilder builder){
        this.context=builder.context;
        this.executor=builder.executor;
        this.customExecutor=builder.customExecutor;
        this.directory=builder.directory;
    }
}
