/*
 * Samples this process's memory and device memory, and writes tab-separated lines to a date-named
 * file in the app's external files directory. startThreads reads local config to set enabled, then
 * starts a LogWriter, plus a ProcessSampler when enabled. The sampler calls sampleProcess, which
 * appends lines to the shared pendingLines list; the writer drains that list into writeLog. Both
 * threads read the static running and enabled flags, change pendingLines only under the
 * ProcessMonitor.class lock, and end when stop() clears running or their activity is destroyed.
 */
package vellaVia.functorCaRaw.daSuspend.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;

import app.resources.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 进程内存采样任务处理 ProcessMonitor
 *
 * 主要设计：
 * ProcessMonitor
 * | - ProcessSampler：周期性采样线程
 * | - LogWriter：日志输出线程
 *
 */
public class ProcessMonitor {

    /**
     * 日志标签
     */
    static final String logTag = "";

    /**
     * 程序是否正在运行?
     */
    static boolean running;

    /**
     * 日志输出文件流
     */
    public static FileOutputStream logStream;

    /**
     * 待输出日志行
     */
    public static List<String> pendingLines;

    /**
     * 采样器与输出线程是否已经启用?
     */
    static boolean enabled;

    /**
     * 初始化<br/>
     */
    static {
        // running becomes true when the class loads, and nothing shown sets it back to true, so
        // after stop() any thread started later exits on its first check.
        running = true;
    }

    /**
     * 周期性进程内存采样函数
     *
     * @param context 当前上下文
     * @param tag     写在PID之后的文本
     * @param postfix 写在行尾的文本
     */
    public static synchronized void sampleProcess(Context context, String tag, String postfix) {
        // Holds the class lock for the whole sample, so it never interleaves with LogWriter's
        // drain. getTotalPss reports kilobytes, so it is multiplied by 1024 before formatSize:
        // 51200 KB becomes 52428800 bytes.
        try {
            //获取当前进程ID
            int pid = android.os.Process.myPid();
            //ActivityManager
            ActivityManager am = (ActivityManager)context.getSystemService(Strings.decodeSeedFirst((byte) -115,
                    new byte[]{},
                    new byte[]{}));
            //获取当前运行进程
            List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
            //遍历当前进程
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                //根据PID获取
                if (appProcess.pid == pid) {
                    //进程名
                    String processName = appProcess.processName;
                    //内存大小
                    String totalPss = AppProfile.formatSize(am.getProcessMemoryInfo(new int[] { pid })[0].getTotalPss() * 1024);
                    //uid
                    int uid = appProcess.uid;
                    //获取内存
                    String totalMemory = "";
                    String availableMemory = "";
                    String[] memoryInfos = readMemoryInfo(context);
                    // Here the length check only guards the array's shape; if readMemoryInfo
                    // itself throws, the catch below drops the whole sample.
                    if(memoryInfos != null && 2 == memoryInfos.length){
                        totalMemory = memoryInfos[0];
                        availableMemory = memoryInfos[1];
                    }
                    // 按所含后缀处理totalPss
                    if(totalPss.contains(Strings.decodeSeedFirst((byte) -115, new byte[]{},
                            new byte[]{}))){
                        // The three suffix cases are tested in order, so only the first that
                        // matches applies: the first strips its suffix, the second strips it and
                        // multiplies by 1024, the third strips it and divides by 1024.
                        totalPss = totalPss.replaceAll(Strings.decodeSeedFirst((byte) -115, new byte[]{},
                                new byte[]{}), "");
                    }else if(totalPss.contains(Strings.decodeSeedFirst((byte) -115, new byte[]{},
                            new byte[]{}))){
                        // Example: a remainder of "12" becomes "12288". A remainder with a decimal
                        // point makes parseInt throw, and the catch then drops this sample without
                        // queuing a line.
                        totalPss = String.valueOf(Integer.parseInt(totalPss.replaceAll(Strings.decodeSeedFirst((byte) -115, new byte[]{},
                                new byte[]{}), ""))*1024);
                    }else if(totalPss.contains(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -115,
                            new byte[]{}))){
                        // Example: a remainder of "512" becomes "0.5".
                        totalPss = String.valueOf(Float.parseFloat(totalPss.replaceAll(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -115,
                                new byte[]{}), ""))/1024.0F);
                    }
                    //如果日志队列还未初始化，先放入一行初始内容
                    if(pendingLines == null) {
                        // The first entry of a new list is a fixed decoded string, so it lands in
                        // the file ahead of every sample line.
                        String firstLine = Strings.decodeWithSeed(new byte[]{},
                                new byte[]{}, (byte) -115);
                        pendingLines = new ArrayList<>() ;
                        pendingLines.add(firstLine);
                    }
                    //待输出日志行
                    String line =
                                    AppProfile.getCurrentDate() + "\t" +
                                    Build.MODEL + "\t" +
                                    AppProfile.getSignatureMd5() + "\t" +
                                    processName + "\t" +
                                    pid + "\t" +
                                    tag + "\t" +
                                    uid + "\t" +
                                    totalMemory + "\t" +
                                    availableMemory + "\t" +
                                    totalPss + "\t" +
                                    postfix + "\n";
                    //加入待输出日志行
                    if(pendingLines != null){
                        // Each line carries the date, device model, getSignatureMd5 value, process
                        // name, pid, tag, uid, total and available memory, PSS and postfix,
                        // tab-separated and ending in a newline, so LogWriter can join lines
                        // without a separator.
                        pendingLines.add(line);
                    }
                }
            }
        }
        catch (Exception e) {
            // Errors go only to the debug log, so a failed sample leaves no trace in the file.
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * 停止采样设置变量至 false <br/>
     */
    public static void stop() {
        // Clearing running ends both thread loops at their next check, and closeLog then closes
        // the file stream.
        running = false;
        closeLog();
    }


    /**
     * 写日志函数
     *
     * @param context 当前上下文
     * @param text    待输出文本
     */
    public static void writeLog(Context context, String text) {
        // Writes only when the external storage state equals a decoded value; otherwise the text
        // is lost, because LogWriter has already removed it from pendingLines.
        try {
            //检查外部存储状态
            if (Environment.getExternalStorageState().equals(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -115,
                    new byte[]{}))) {
                //获取日志文件输出流，若为空则创建
                if (logStream == null) {
                    //获取外部文件目录
                    File dir = context.getExternalFilesDir(null);
                    //若目录不存在则新建
                    if (dir.exists() == false) {
                        // getExternalFilesDir may return null, in which case the exists call
                        // throws and the catch logs it.
                        dir.mkdirs();
                    }
                    //创建日志文件输出流
                    String name = AppProfile.getCurrentDate() + Strings.decodeWithKeyFirst(new byte[]{},
                            (byte) -115, new byte[]{});
                    // The stream opens once, on the first write, and later calls keep writing to
                    // it until closeLog. Without append mode, an existing file with the same
                    // date-based name is replaced.
                    logStream = new FileOutputStream(dir.getCanonicalPath() + File.separator + name);
                }
                //对日志文件输出流进行写入
                if (logStream != null) {
                    // Echoes each batch to the error log with a decoded prefix before writing it.
                    Logger.error(logTag, Strings.decodeSeedFirst((byte) -115,
                            new byte[]{},
                            new byte[]{}) + text);
                    // getBytes uses the platform default charset.
                    byte[] bytes = text.getBytes();
                    logStream.write(bytes);
                }
            }
        }
        catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * 读取内存信息
     * @return 总内存 /可用内存
     */
    public static String[] readMemoryInfo(Context context) {
        String totalMemory = "";
        String availableMemory = "";
        //获取MemoryInfo对象
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Strings.decodeSeedFirst((byte) -115,
                new byte[]{},
                new byte[]{}));
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        //获取可用内存
        activityManager.getMemoryInfo(memInfo);
        // availMem is already in bytes, so it is formatted directly.
        availableMemory = AppProfile.formatSize(memInfo.availMem);
        //总内存的读取路径
        String memPath = Strings.decodeWithSeed(new byte[]{},
                new byte[]{}, (byte) -115);
        String[] fields;
        long totalBytes = 0;
        try {
            // Any read or parse failure leaves totalBytes at 0, so the total is formatted from
            // zero and the array still holds two entries.
            FileReader fileReader = new FileReader(memPath);
            BufferedReader reader = new BufferedReader(fileReader, 8 * 1024);
            //读取第一行，取第二段作为总内存
            String meminfoLine = reader.readLine();
            fields = meminfoLine.split(Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) -115));
            // Only the first line is read, and its second field is taken as kilobytes: "2048000"
            // gives 2097152000 bytes.
            totalBytes = Long.parseLong(fields[1]) * 1024;
            reader.close();

        }
        catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
        totalMemory = AppProfile.formatSize(totalBytes);
        return new String[]{totalMemory,availableMemory};
    }

    /**
     * 获取当前进程的PSS内存
     */
    public static String getProcessMemory(Context context) {
        // Stays empty when no running process has this pid or when a lookup fails; otherwise holds
        // the PSS in kilobytes times 1024, as in sampleProcess.
        String totalPss = "";
        try {
            //获取当前进程ID
            int pid = android.os.Process.myPid();
            //ActivityManager
            ActivityManager am = (ActivityManager)context.getSystemService(Strings.decodeSeedFirst((byte) -115,
                    new byte[]{},
                    new byte[]{}));
            //获取当前运行进程
            List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
            //遍历当前进程
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                //根据PID获取
                if (appProcess.pid == pid) {
                    //PSS内存大小
                    totalPss = AppProfile.formatSize(am.getProcessMemoryInfo(new int[] { pid })[0].getTotalPss() * 1024);
                }
            }
        }
        catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
        return totalPss;
    }

    /**
     * 获取running 变量
     * @return 是否正在运行
     */
    static boolean isRunning() {
        // Both thread loops call this before every pass.
        return running;
    }

    /**
     * 关闭日志相关流纪录
     */
    public static void closeLog() {
        // A close failure is only logged.
        if(logStream != null) {
            try {
                logStream.close();
            }
            catch (Exception e) {
                Logger.debug(logTag, e.getMessage());
            }
        }
    }


    /**
     * onCreate 时启动线程
     *
     * @param activity 当前Activity
     * @param bundle   未使用
     */
    public static void onCreate(Activity activity, Bundle bundle) {
        // The bundle is ignored.
        startThreads(activity);
    }


    /**
     * 启动日志输出线程，启用时再启动采样线程；两个线程在该 Activity 销毁后结束
     *
     * @param activity 当前Activity
     */
    public static void startThreads(Activity activity) {
        // enabled is true only when the local config value under a decoded key equals a decoded
        // expected value. LogWriter starts either way, but its loop also requires enabled, so when
        // disabled it exits at once.
        enabled = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -115,
                new byte[]{})
                .equals(AppProfile.getLocalConfig(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -115, new byte[]{})));
        new LogWriter(activity).start();
        if (enabled) {
            // ProcessSampler never reads enabled, so it is started only here, after the check.
            new ProcessSampler(activity).start();
        }
    }


}
