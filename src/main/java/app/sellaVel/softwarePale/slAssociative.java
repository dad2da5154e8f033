/*
 * Hosts the engine. onCreate sets the static instance, loads the native library, then runs the
 * start-up task and the helpers' creation hooks. initialize must have built the GL view before
 * runOnGameThread or the lifecycle calls use it, since both go through that view. UI-side work is
 * posted with runOnUiThread or the message handler, and engine work is queued on the GL thread.
 * Failures of the orientation, focus and overlay helpers are logged rather than thrown. Results of
 * started activities go to the listeners that recoCleanup supplies.
 */
package app.sellaVel.softwarePale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.containerAssembly.createHash;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.monitor.ProcessMonitor;

/**
 * The engine's activity: loads the engine library named in the manifest, builds the root layout
 * with the GL view and the text-input overlay, runs the engine's start-up and forwards the
 * lifecycle to the engine and its helpers.
 */
public class slAssociative extends Activity implements HostBridge {
    private static final String TAG = slAssociative.class.getSimpleName();
    /** Manifest meta-data that names the engine library. */
    private static final String LIB_NAME_KEY = "android.app.lib_name";

    /**
     * Static calls from the engine and from other classes reach the activity through this field.
     */
    public static slAssociative instance;
    /** Shortest time between two frames; set from the engine's frame rate. */
    static long frameIntervalMs = (long) (1.0f / 60 * 1000.0f);

    MessageHandler messageHandler;
    int[] glConfigAttributes;
    chainFunctionInst chainFunction;
    paneRegisterClass paneRegister;
    DelayedLayoutView rootLayout;
    childDi view;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    static native int[] createDelegation();

    /** Engine: sets the frame rate the renderer keeps to. */
    public static void setFrameRate(float framesPerSecond) {
        // Posted to the GL thread rather than set on the calling thread.
        instance.runOnGameThread(new FrameIntervalRunnable(framesPerSecond));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else runs, so code reached during start-up can use instance.
        instance = this;
        Logger.init(this);
        initializeFieldLink.setActivity(this);
        // The library is loaded before StartupTask, which runs directly on this thread rather than
        // being posted.
        loadEngineLibrary();
        new StartupTask(this).run();
        recoCleanup.registerStatusReceiver(this);
        createHash.onActivityCreated(this, savedInstanceState);
        ProcessMonitor.onCreate(this, savedInstanceState);
        try {
            OrientationManager.onCreate(this, savedInstanceState);
        } catch (Exception e) {
            Logger.debug(TAG, e.toString());
        }
    }

    private void loadEngineLibrary() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The library name comes from the manifest meta-data; a missing package is logged and
            // start-up goes on.
            System.loadLibrary(info.metaData.getString(LIB_NAME_KEY));
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /** Builds the root layout: the hidden edit field, the GL view, the text-input overlay. */
    void initialize() {
        // Children are stacked in the order they are added, so the overlay draws above the GL view
        // and the edit field draws below it.
        rootLayout = new DelayedLayoutView(this);
        EditText editText = new EditText(this);
        // Made transparent rather than hidden, so it can still take focus and text.
        editText.setAlpha(0);
        rootLayout.addView(editText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = new childDi(this, glConfigAttributes);
        view.editText = editText;
        rootLayout.addView(view);
        RelativeLayout overlay = new RelativeLayout(this);
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            // A failure setting up the overlay is logged, and the layout is still shown.
            new immutableDereference(this, overlay);
        } catch (Throwable t) {
            Logger.debug(TAG, t.toString());
        }
        setContentView(rootLayout);
    }

    public childDi getRenderView() {
        return view;
    }

    /** Runs the given work on the GL thread. */
    public void runOnGameThread(Runnable runnable) {
        // Needs the GL view that initialize builds; until then view is null.
        view.queueEvent(runnable);
    }

    @Override
    public void sendMessage(Runnable runnable) {
        runOnGameThread(runnable);
    }

    @Override
    public void showDialog(String title, String message) {
        // Title and message are packed into one object for the handler to use on its own thread.
        messageHandler.obtainMessage(MessageHandler.MSG_SHOW_DIALOG, new StringPair(title, message)).sendToTarget();
    }

    void setKeepScreenOn(boolean keepOn) {
        runOnUiThread(new KeepScreenOnTask(this, keepOn));
    }

    /** Full screen again once the keyboard is gone. */
    void onKeyboardHidden() {
        // Immersive sticky full screen: the bars are hidden and the layout is kept stable as if
        // they were gone.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    void refresh() {
        // Applied only while the window has focus; onWindowFocusChanged posts the refresh again
        // when focus returns.
        if (hasWindowFocus()) {
            onKeyboardHidden();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Posted so it runs after this focus callback has returned.
            messageHandler.post(new RefreshTask(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            iterativeOverflowGua.requestFocus(this);
        } catch (Exception e) {
            Logger.debug(TAG, e.toString());
        }
        try {
            OrientationManager.onResume(this);
        } catch (Exception e) {
            Logger.debug(TAG, e.toString());
        }
        recoCleanup.onStart();
        // The GL view resumes last, after the helpers.
        view.onResume();
    }

    @Override
    protected void onPause() {
        // Here super comes first, and the GL view pauses last.
        super.onPause();
        try {
            iterativeOverflowGua.abandonFocus(this);
        } catch (Exception e) {
            Logger.debug(TAG, e.toString());
        }
        try {
            OrientationManager.onPause(this);
        } catch (Exception e) {
            Logger.debug(TAG, e.toString());
        }
        recoCleanup.onStop();
        view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recoCleanup.unregisterStatusReceiver(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each listener gets every result; none is filtered by request code.
        for (PreferenceManager.OnActivityResultListener listener : recoCleanup.getActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
