/*
 * Runnable that forces the orientation lock state: it records the override and the lock flag in
 * OrientationManager's shared static fields, passes the flag to the sensor listener when one is
 * registered, and then calls applyOrientation. Before that final call, unlocking while the
 * activity requests a landscape orientation first caches and logs the current display rotation.
 */
package vellaVia.functorCaRaw.daSuspend.identifierHa;

import android.app.Activity;
import android.view.WindowManager;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * Applies an orientation lock state; when unlocking while a landscape orientation is requested,
 * the current display rotation is cached first.
 */
 class OrientationLockTask implements Runnable {

    final boolean lock;
    final Activity activity;

    OrientationLockTask(boolean lock, Activity activity) {
        this.lock = lock;
        this.activity = activity;
    }

    @Override
    public void run() {
        OrientationManager.overrideActive = true;
        OrientationManager.overrideValue = lock;
        if (OrientationManager.sensorListener != null) {
            OrientationManager.sensorListener.setOrientationLocked(lock);
        }
        // This runs before applyOrientation, so lastRotation holds the display rotation from while
        // landscape was still requested.
        if (!lock && OrientationManager.isLandscapeOrientation(activity.getRequestedOrientation())) {
            OrientationManager.lastRotation = ((WindowManager) activity.getSystemService(
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 64))).getDefaultDisplay().getRotation();
            Logger.debug(OrientationManager.TAG,
                    Strings.decodeSeedFirst((byte) 64, new byte[]{}, new byte[]{}) + OrientationManager.lastRotation);
        }

        OrientationManager.applyOrientation(lock);
    }
}
