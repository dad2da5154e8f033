/*
 * Keeps one process-wide orientation state in static fields and switches the tracked activity
 * between portrait and a landscape variant. onCreate must run first: it restores the override
 * flags from the saved bundle, records the display size, applies the initial orientation and
 * builds the accelerometer listener around an OrientationHandler. onResume and onPause then
 * register and unregister that listener, and onPause also saves the display rotation that later
 * chooses landscape or reverse landscape. requestOrientation either queues a switch while deferred
 * is set or runs OrientationLockTask on the UI thread.
 */
package vellaVia.functorCaRaw.daSuspend.identifierHa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import android.text.TextUtils;

import platform.runtime.activity.ActivityTracker;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.Locale;

public class OrientationManager {
    static final String TAG = "manStatement";
    /**
     * When true, isOrientationLocked returns overrideValue instead of reading the manifest.
     */
    static boolean overrideActive = false;
    private static Sensor rotationSensor;
    private static SensorManager sensorManager;
    private static int screenWidth;
    private static int screenHeight;
    @SuppressLint("NamingConventionWarning")
    public static boolean pendingApply;
    private static boolean lockRequested;
    /**
     * Display rotation saved by onPause, which applyOrientation maps to landscape or reverse
     * landscape; before any save it is 0, which gives landscape.
     */
    static int lastRotation;
    static OrientationSensorListener sensorListener;
    private static boolean pendingSwitch;
    /**
     * While true, requestOrientation only stores the requested value in lockRequested and raises
     * pendingSwitch.
     */
    private static boolean deferred;
    static boolean overrideValue;

    /**
     * Sets both override fields without reapplying the orientation; the change shows up on the
     * next isOrientationLocked call.
     */
    public static void setOverrideState(boolean active, boolean value) {
        overrideActive = active;
        overrideValue = value;
        Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + overrideActive);
        Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85) + overrideValue);
    }

    /**
     * Both keys are read only when a bundle exists; a missing key reads as false, which turns the
     * override off.
     */
    public static void onCreate(final Activity activity, final Bundle state) {
        if (state != null) {
            overrideActive = state.getBoolean(Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}));
            overrideValue = state.getBoolean(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}));
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}) + overrideActive);
            Logger.error(TAG, Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}) + overrideValue);
        }
        final DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // The same flag drives the immediate orientation request and the listener's initial
        // setting, so the two start in agreement.
        final boolean orientationLocked = isOrientationLocked();
        applyOrientation(orientationLocked);
        final OrientationHandler handler = new OrientationHandler(activity);
        sensorManager = (SensorManager) activity.getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}));
        // The sensor and listener are stored here but registered only in onResume, so onResume and
        // onPause depend on this call having run.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        (OrientationManager.sensorListener = new OrientationSensorListener(handler)).setOrientationLocked(orientationLocked);
    }

    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void setLockRequested(final boolean locked) {
        OrientationManager.lockRequested = locked;
    }

    /**
     * Normalises the size to the manifest or override orientation, then reapplies only when the
     * normalised shape disagrees with what the activity currently requests.
     */
    public static void setScreenSize(int width, int height) {
        final boolean orientationLocked = isOrientationLocked();
        // keep width and height consistent with the declared orientation
        if (orientationLocked != width >= height) {
            final int tmp = width;
            width = height;
            height = tmp;
        }
        // Example with portrait requested: locked true and 1080x1920 swaps to 1920x1080; width >=
        // height is then true but the request is not landscape, so applyOrientation(true) runs.
        final boolean landscapeOrientation = isLandscapeOrientation(ActivityTracker.getActivity().getRequestedOrientation());
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85) + landscapeOrientation);
        OrientationManager.screenWidth = width;
        OrientationManager.screenHeight = height;
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + OrientationManager.screenWidth + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85) + OrientationManager.screenHeight);
        if ((width >= height) != landscapeOrientation) {
            applyOrientation(orientationLocked);
        }
    }

    public static boolean getDeferred() {
        return OrientationManager.deferred;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * True means landscape. With no tracked activity the answer is false; otherwise an active
     * override wins, and failing that the current activity's manifest screenOrientation decides,
     * with false if the component lookup fails.
     */
    public static boolean isOrientationLocked() {
        final Activity activity = ActivityTracker.getActivity();
        if (activity == null) {
            return false;
        }
        if (OrientationManager.overrideActive) {
            return OrientationManager.overrideValue;
        }
        boolean landscapeOrientation = false;
        try {
            landscapeOrientation = isLandscapeOrientation(activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return landscapeOrientation;
    }

    @SuppressLint("NamingConventionWarning")
    public static void requestOrientation(final boolean locked) {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}));
        if (OrientationManager.deferred) {
            OrientationManager.lockRequested = locked;
            OrientationManager.pendingSwitch = true;
            Logger.verbose(TAG, Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}));
            return;
        }
        // Clears any queued switch and sets pendingApply before the activity lookup, so both flags
        // change even when no activity is tracked and nothing is posted.
        OrientationManager.pendingSwitch = false;
        OrientationManager.pendingApply = true;
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + locked);
        final Activity activity = ActivityTracker.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new OrientationLockTask(locked, activity));
    }

    public static boolean getPendingSwitch() {
        return OrientationManager.pendingSwitch;
    }

    public static void onPause(final Activity activity) {
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85));
        // The rotation is captured only while a landscape variant is requested; otherwise
        // lastRotation keeps its earlier value.
        if (isLandscapeOrientation(activity.getRequestedOrientation())) {
            lastRotation = ((WindowManager) activity.getSystemService(Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}))).getDefaultDisplay().getRotation();
            Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85) + lastRotation);
        }
        // The listener is unregistered on each pause; onResume registers it again with
        // SENSOR_DELAY_UI.
        OrientationManager.sensorManager.unregisterListener(OrientationManager.sensorListener);
    }

    /**
     * Acts on the activity from ActivityTracker, so a tracked activity is needed. Example:
     * lastRotation ROTATION_270 with locked true requests reverse landscape.
     */
    public static void applyOrientation(final boolean locked) {
        final Activity activity = ActivityTracker.getActivity();
        Logger.error(TAG, Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}) + OrientationManager.lastRotation);
        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85) + locked);
        // rotation 0 or 90 maps to landscape (0), any other to reverse landscape (8); otherwise portrait (1)
        activity.setRequestedOrientation(locked ? ((OrientationManager.lastRotation != Surface.ROTATION_0 && OrientationManager.lastRotation != Surface.ROTATION_90)
                ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + locked);
    }

    // true for the landscape screen orientation constants
    public static boolean isLandscapeOrientation(final int orientationConstant) {
        switch (orientationConstant) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return false;
            // Sensor-driven, unspecified and any other constants land here and count as not
            // landscape.
            default:
                return false;
        }
    }

    public static void setPendingSwitch(final boolean enabled) {
        OrientationManager.pendingSwitch = enabled;
    }

    public static boolean getLockRequested() {
        return OrientationManager.lockRequested;
    }

    public static void onResume(final Activity activity) {
        sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Only sets the flag; clearing it does not replay a switch queued in pendingSwitch and
     * lockRequested.
     */
    public static void setDeferred(final boolean defer) {
        OrientationManager.deferred = defer;
    }
}
