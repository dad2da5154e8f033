/*
 * Drives the app's launch screen through the Android lifecycle and hands each callback to
 * reporting, tracking, billing and ad helpers. Most callbacks check TaskScheduler.isQueueEmpty().
 * When the queue is empty, the helper call runs at once. Otherwise a small Runnable holding this
 * activity is posted, so the same call runs later through the scheduler. The back key never
 * reaches the superclass, and onDestroy ends by killing the process.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import vellaVia.deBracketExp.common.app.AppManager;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.Reporter;
import vellaVia.filePointerPro.paDereference.flasGenDe;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;
import vellaVia.functorCaRaw.daSuspend.compileMe.AppState;
import vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler;
import vellaVia.functorCaRaw.daSuspend.attribution.TenjinTracker;

import app.sellaVel.softwarePale.recoCleanup;
import app.sellaVel.softwarePale.slAssociative;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

public class LaunchActivity extends slAssociative {
    private static final String logTag = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115);
    /**
     * When true, onRestart still clears stopped but skips the event dispatch and the reopening of
     * the main screen.
     */
    boolean restartBlocked = false;
    /**
     * Set in onStop and cleared in onRestart; the StoppedCheckTask posted from onStop receives
     * this activity after 200 ms.
     */
    boolean stopped = false;

    /**
     * Relaunches the reporter with recoCleanup's current activity; any exception is logged at
     * debug level and swallowed, so the calling callback carries on.
     */
    final void openMainScreen() {
        try {
            Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}));
            Reporter.launch(recoCleanup.getActivity());
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Pauses the reporter, then runs scrCompiler's stop hook; called directly from onStop or later
     * from DelayedReleaseTask when the scheduler queue is busy.
     */
    final void releaseResources() {
        Logger.error(logTag, Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
        Reporter.pause();
        scrCompiler.onStopHook();
    }

    /**
     * Kills each listed process except the current one, then the current process itself; Android
     * only lets an app kill processes under its own user id.
     */
    private void killProcesses() {
        // Any failure in the lookup or the loop, such as a null process list, is swallowed, so the
        // final self-kill below always runs.
        try {
            for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) this.getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115))).getRunningAppProcesses()) {
                if (info.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(info.pid);
                }
            }
        } catch (Exception e) {
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key triggers the report and the exit dialog, so one press
        // shows one confirmation.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AppState.getInstance().sendWithContext(this.getApplicationContext(), logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}));
            Logger.info(logTag, Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
            ExitConfirmation.getInstance().showConfirm(this);
        }
        // Returns false for every back-key event, down or up, without calling super; all other
        // keys go to super.dispatchKeyEvent.
        return event.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event);
    }

    protected void initRecurringTasks() {
        AppState.getInstance().sendWithContext(this.getApplicationContext(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115));
        flasGenDe.initSdk(this);
    }

    /**
     * Order is: log, send an app-state event, start the SDK via initRecurringTasks, check Play
     * Services, then stamp the banner start time.
     */
    protected void initServices() {
        Logger.error(logTag, Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
        AppState.getInstance().sendWithContext(this.getApplicationContext(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}), Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
        initRecurringTasks();
        scrCompiler.checkPlayServices(this);
        BannerAdBase.setStartTimeMs(System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // scrCompiler gets the first look at each result; only when it returns false is the result
        // passed to the superclass.
        if (!scrCompiler.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}));
        super.onCreate(savedInstanceState);
        AppState.getInstance().sendWithContext(this.getApplicationContext(), Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}), Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
        TenjinTracker.initSdk(getApplication(), false);
        // Only the activity-created tracker call is guarded; any Throwable from it is logged with
        // its message and onCreate continues.
        try {
            TenjinTracker.onActivityCreated(this);
        } catch (Throwable t) {
            Logger.debug(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115) + t.getMessage());
        }

        signalStatementLiteral.onActivityReady(this);
        this.getWindow().setBackgroundDrawableResource(android.R.color.black);
        recoCleanup.addActivityResultListener(new PhotoResultListener());
        AppManager.getInstance().addActivity(this);
        scheduleStartupTasks();
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115));
    }

    @Override
    protected void onDestroy() {
        Logger.error(logTag, Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
        // After the superclass teardown, reporters are deactivated and scrCompiler is reset; this
        // must happen before killProcesses, because nothing after it runs.
        super.onDestroy();
        Reporter.deactivateAll();
        scrCompiler.resetState();
        killProcesses();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}));
        // With an empty scheduler queue the reporter refresh happens now; otherwise
        // ReporterRefreshTask is posted to the scheduler instead.
        if (TaskScheduler.isQueueEmpty()) {
            Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115));
            Reporter.refresh();
        } else {
            Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}));
            TaskScheduler.post(new ReporterRefreshTask(this), 1010, false);
        }
        try {
            TenjinTracker.onActivityStarted(this);
        } catch (Throwable t) {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}) + t.getMessage());
        }
        try {
            signalStatementLiteral.onBackground();
        } catch (Throwable t) {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}) + t.getMessage());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info(logTag, Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}));
        this.stopped = false;
        if (restartBlocked)
            return;
        signalStatementLiteral.dispatchEvent(Strings.decodeSeedFirst((byte) 115, new byte[]{}, new byte[]{}), null);
        // The main screen opens immediately if the queue is empty; otherwise OpenMainScreenTask is
        // queued as retryable at PRIORITY_LOWEST_HALF.
        if (TaskScheduler.isQueueEmpty())
            openMainScreen();
        else {
            TaskScheduler.postRetryable(new OpenMainScreenTask(this), TaskScheduler.PRIORITY_LOWEST_HALF, false, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115));
        if (TaskScheduler.isQueueEmpty())
            Reporter.resume();
        else {
            TaskScheduler.postRetryable(new ReporterResumeTask(this), TaskScheduler.PRIORITY_HIGH, false, true);
        }
        try {
            TenjinTracker.onResume(this);
        } catch (Throwable t) {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}) + t.getMessage());
        }
        try {
            signalStatementLiteral.showSplash();
        } catch (Throwable t) {
            Logger.debug(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}) + t.getMessage());
        }
    }

    @Override
    protected void onStart() {
        Logger.error(logTag, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 115, new byte[]{}));
        super.onStart();
        if (TaskScheduler.isQueueEmpty()) {
            Reporter.stop();
            scrCompiler.onStopHook();
        } else {
            TaskScheduler.postRetryable(new ReporterStopTask(this), 60, false, true);
        }
    }

    @Override
    protected void onStop() {
        Logger.error(logTag, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 115));
        super.onStop();
        stopped = true;
        // new Handler() binds to the calling thread's Looper, which is the main thread in onStop,
        // so StoppedCheckTask runs there after 200 ms.
        new Handler().postDelayed(new StoppedCheckTask(this), 200);
        if (TaskScheduler.isQueueEmpty())
            releaseResources();
        else
            TaskScheduler.post(new DelayedReleaseTask(this), 2000, false);
    }

    public void scheduleStartupTasks() {
        // Queues billing startup urgently at MIN_PRIORITY and the general StartupTask as
        // retryable, then starts the shared scheduler so both can run.
        TaskScheduler.postUrgent(new BillingStartupTask(this), TaskScheduler.MIN_PRIORITY);
        TaskScheduler.postRetryable(new StartupTask(this), TaskScheduler.PRIORITY_LOWER, true, true);
        TaskScheduler.getInstance().start();
    }
}
