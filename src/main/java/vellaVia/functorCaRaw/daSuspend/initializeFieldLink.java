/*
 * Keeps the current activity and static state for a startup overlay and for vibration, sends work
 * to the game thread through postRunnable, and declares native entry points that report events to
 * the engine. setActivity should run first, because the root layout, the overlay and every
 * platform operation below read the stored activity, and the vibration, clipboard, image and
 * dialog calls need it to be non-null. startSplash builds the overlay on the UI thread. hideSplash
 * and fadeOutAndRemove then take it down in stages, and the shared view fields let each stage find
 * the views the previous stage created.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.sellaVel.softwarePale.slAssociative;
import vellaVia.deBracketExp.common.util.FileUtils;
import vellaVia.deBracketExp.common.util.Logger;

/**
 * 活动与游戏线程的中枢：保存当前活动，把任务投递到游戏线程，向引擎上报事件，
 * 管理启动遮罩层与震动状态，并提供引擎调用的平台操作入口。
 */
public class initializeFieldLink {
    private static final String TAG = "initializeFieldLink";

    private static Activity activity;
    private static RelativeLayout rootLayout;
    private static String storagePath;
    private static boolean delayActive;
    /**
     * Private to this class; it is read when the overlay is created and when setInteractive runs.
     */
    private static boolean interactive;

    // 震动状态
    static Handler handler;
    static Runnable vibrateTask;
    static ArrayList<Long> patternSteps;
    static boolean patternClosed;
    static long firstPause;
    static long patternDuration;
    static long vibrateStartTime;
    static int skipCount;
    static int vibrateMode;

    // 启动遮罩层
    static FrameLayout containerLayout;
    static View backgroundView;
    static View textContainer;
    static View messageView;
    static View imageView;
    static View animatedView;
    static boolean finishReported;
    static boolean scaleEnded;
    static SplashFinishCallback finishCallback;

    /**
     * Public copy of storagePath; it stays an empty string until initStoragePath runs.
     */
    public static String filesDirPath = "";

    public static native void dispatchEvent(String name, String value);

    public static native void suspendOperation(String name, int code);

    public static native void dispatchCountedEvent(String name, String value, int count);

    public static native void moduDeferBuild(String text);

    public static void setActivity(Activity act) {
        // A different activity drops the cached root and overlay layouts, because they were added
        // to the old activity's window; getRootLayout and startSplash then build new ones on the
        // new activity. Passing the same activity again keeps the existing layouts.
        if (activity != act) {
            rootLayout = null;
            containerLayout = null;
        }
        activity = act;
        AppProfile.recordLaunch(act);
    }

    public static Activity getActivity() {
        return activity;
    }

    /** 在游戏线程上执行任务。 */
    public static void postRunnable(Runnable r) {
        // Needs slAssociative.instance to be set before any postRunnable or postEvent call.
        slAssociative.instance.runOnGameThread(r);
    }

    public static void postEvent(String name) {
        // The name-only form passes 0 as its numeric value.
        postRunnable(new EventRunnableInt(name, 0));
    }

    public static void postEvent(String name, String value) {
        postRunnable(new EventRunnableString(name, value));
    }

    public static void postEvent(String name, String value, int count) {
        postRunnable(new EventRunnableFull(name, value, count));
    }

    public static void setSplashFinishCallback(SplashFinishCallback callback) {
        finishCallback = callback;
    }

    public static void initStoragePath(Activity act) {
        // The trailing separator lets callers join a file name by plain concatenation: a files dir
        // of /x/files gives /x/files/, and then /x/files/save.dat.
        storagePath = act.getFilesDir().getAbsolutePath() + File.separator;
        filesDirPath = storagePath;
    }

    /** 可写目录。 */
    public static String getStoragePath() {
        return storagePath;
    }

    /** 读取文件内容（绝对路径或可写目录下的相对路径），不存在时返回 null。 */
    public static byte[] readFile(String path) {
        File file = new File(path);
        // Relative paths resolve under the writable directory. If initStoragePath has not run,
        // they stay relative to the process's working directory.
        if (!file.isAbsolute() && storagePath != null) {
            file = new File(storagePath, path);
        }
        // A missing path, a directory and a read failure below all give null, so callers cannot
        // tell these cases apart.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return FileUtils.readBytes(in);
        } catch (IOException e) {
            Logger.debug(TAG, e.getMessage());
            return null;
        }
    }

    /** 覆盖在内容之上的布局，加载界面放在这里。 */
    public static RelativeLayout getRootLayout() {
        // Created on the first call and reused after that; returns null while no activity is set.
        if (rootLayout == null && activity != null) {
            rootLayout = new RelativeLayout(activity);
            activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return rootLayout;
    }

    public static boolean isDelayActive() {
        return delayActive;
    }

    public static void setInteractive(boolean value) {
        interactive = value;
        // A clickable overlay consumes touches, so interactive mode lets them reach the content
        // below. If the overlay does not exist yet, showOverlay applies the stored value when it
        // creates it.
        if (containerLayout != null) {
            containerLayout.setClickable(!value);
        }
    }

    /** 显示启动遮罩层（背景、图标、应用名与帧动画），delayMs 后淡出并移除；fade 为 false 时直接移除。 */
    public static void startSplash(final boolean fade, final int delayMs) {
        // Set even when no activity is stored and nothing is shown.
        delayActive = true;
        final Activity act = activity;
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second call reuses the existing overlay instead of stacking another one on
                // top.
                if (containerLayout == null) {
                    showOverlay(act);
                }
                // Without fade, every child is removed at once. This makes the hierarchy listener
                // clear the overlay's clickable flag, so it stops blocking touches; the empty
                // container stays attached.
                if (!fade) {
                    containerLayout.removeAllViews();
                    backgroundView = null;
                    return;
                }
                // With fade, the hide task runs delayMs after this point; for example, 2000 keeps
                // the splash up for two seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashHideTask(), delayMs);
            }
        });
    }

    private static void showOverlay(Activity act) {
        FrameLayout layout = new FrameLayout(act);
        // Picks up any setInteractive call made before the overlay existed.
        layout.setClickable(!interactive);
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            /** 遮罩层的内容全部移除后，不再拦截触摸。 */
            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (((ViewGroup) parent).getChildCount() == 0) {
                    parent.setClickable(false);
                }
            }
        });
        // Children are drawn in the order they are added, so the black background goes first and
        // sits under the icon, the name and the spinner.
        backgroundView = new View(act);
        backgroundView.setBackgroundColor(Color.BLACK);
        layout.addView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView icon = new ImageView(act);
        icon.setImageDrawable(act.getApplicationInfo().loadIcon(act.getPackageManager()));
        imageView = icon;
        layout.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout texts = new LinearLayout(act);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView label = new TextView(act);
        label.setTextColor(Color.WHITE);
        label.setText(AppProfile.getAppName());
        texts.addView(label);
        messageView = label;
        textContainer = texts;
        layout.addView(texts, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Two 150 ms colour frames make a 300 ms blinking cycle.
        AnimationDrawable frames = new AnimationDrawable();
        frames.addFrame(new ColorDrawable(Color.DKGRAY), 150);
        frames.addFrame(new ColorDrawable(Color.GRAY), 150);
        ImageView spinner = new ImageView(act);
        spinner.setImageDrawable(frames);
        animatedView = spinner;
        // 24 by 24 raw pixels, not scaled for density, pinned to the bottom-right corner.
        layout.addView(spinner, new FrameLayout.LayoutParams(24, 24, Gravity.BOTTOM | Gravity.RIGHT));
        // Starting the frame animation is left to a global layout listener on the spinner instead
        // of being done here, before the view is attached.
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(new FrameAnimationStarter(frames));

        // addContentView places the overlay over the activity's existing content and fills the
        // window; containerLayout is set only after it is attached.
        act.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerLayout = layout;
    }

    /** 遮罩层的图标与文字先轻微缩放，结束后各自淡出。 */
    static void hideSplash() {
        // Does nothing when no overlay exists, for example after an activity change cleared it.
        if (containerLayout == null) {
            return;
        }
        // The spinner is removed at once, without any animation.
        if (animatedView != null) {
            containerLayout.removeView(animatedView);
            animatedView = null;
        }
        if (messageView != null) {
            // Grows the name by 10% over 200 ms. With no pivot given, it scales from the view's
            // top-left corner.
            Animation text = new ScaleAnimation(1f, 1.1f, 1f, 1.1f);
            text.setDuration(200);
            text.setAnimationListener(new TextAnimationListener(containerLayout));
            messageView.startAnimation(text);
        }
        if (imageView != null) {
            Animation image = new ScaleAnimation(1f, 1.1f, 1f, 1.1f);
            image.setDuration(200);
            image.setAnimationListener(new ImageAnimationListener(containerLayout));
            imageView.startAnimation(image);
        }
    }

    /** 淡出 view（连同背景），动画结束后从布局移除。 */
    static void fadeOutAndRemove(FrameLayout layout, View view) {
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        // fillAfter keeps the view at zero alpha after the fade ends, so it does not flash back
        // before it is removed.
        fade.setFillAfter(true);
        // The listener is chosen by identity: only the name view gets the text remover, and any
        // other view gets the image remover.
        fade.setAnimationListener(view == messageView ? new RemoveTextOnFadeEnd(view) : new RemoveImageOnFadeEnd(view));
        view.startAnimation(fade);
        // The background fades together with whichever view arrives first. A later call leaves its
        // attached fade alone instead of restarting it.
        if (backgroundView != null && backgroundView.getAnimation() == null) {
            Animation back = new AlphaAnimation(1f, 0f);
            back.setDuration(300);
            back.setFillAfter(true);
            back.setAnimationListener(new BackgroundFadeListener());
            backgroundView.startAnimation(back);
        }
    }

    // 引擎调用的平台操作

    public static void vibrate(int millis) {
        // This and every platform call below run on the UI thread and need a non-null activity.
        activity.runOnUiThread(new VibrateTask(activity, millis));
    }

    public static void addVibrateStep(int pause, int length) {
        activity.runOnUiThread(new VibrateStepTask(pause, length));
    }

    public static void playVibratePattern(boolean repeat) {
        vibrateMode = 0;
        activity.runOnUiThread(new VibratePatternNowTask(activity, repeat));
    }

    public static void playVibratePatternDelayed(boolean repeat, int delayMillis) {
        vibrateMode = 0;
        activity.runOnUiThread(new DelayedVibratePatternTask(activity, repeat, delayMillis));
    }

    public static void cancelVibrate() {
        // vibrateMode is written on the caller's thread before the task is queued: -1 here, and 0
        // when a pattern is played.
        vibrateMode = -1;
        activity.runOnUiThread(new CancelVibrationTask(activity));
    }

    public static void copyToClipboard(String text) {
        activity.runOnUiThread(new ClipboardWriteTask(activity, text));
    }

    /** 读取剪贴板，结果经 moduDeferBuild 交给引擎。 */
    public static void readClipboard() {
        activity.runOnUiThread(new ClipboardReadTask(activity));
    }

    /** 保存图片到相册，结果以 postEvent 通知引擎。 */
    public static void saveImage(String path) {
        activity.runOnUiThread(new SaveImageTask(activity, path));
    }

    /** 显示应用信息/退出对话框。 */
    public static void showAppInfoDialog() {
        activity.runOnUiThread(new ShowAppInfoDialogTask());
    }
}
