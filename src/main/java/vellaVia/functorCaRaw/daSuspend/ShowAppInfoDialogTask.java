/*
 * Builds an alert dialog on the activity from initializeFieldLink.getActivity and shows it. The
 * app's icon and label become the icon and title, and AppProfile resource strings fill the message
 * and both buttons. The negative button goes to ExitCancelListener and the positive one to
 * ExitConfirmListener, and both receive this task. After showing, the dialog window is resized to
 * a fraction of the screen width and AppProfile.dialogShowListener is notified if set. A finishing
 * activity gets only a log entry.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ShowAppInfoDialogTask implements Runnable {
    @Override
    public void run() {
        Activity activity = initializeFieldLink.getActivity();
        PackageManager pm = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(pm.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(pm.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(AppProfile.getResourceString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3,
                new byte[]{}), activity));
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        builder.setCancelable(false);
        builder.setNegativeButton(AppProfile.getResourceString(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3,
                new byte[]{}), activity),
                new ExitCancelListener(this));
        builder.setPositiveButton(AppProfile.getResourceString(Strings.decodeSeedFirst((byte) -3,
                new byte[]{}, new byte[]{}), activity),
                new ExitConfirmListener(this));
        final Dialog dialog = builder.create();
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // that case is only logged.
        if (!activity.isFinishing()) {
            Logger.info(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3, new byte[]{}),
                    Strings.decodeSeedFirst((byte) -3, new byte[]{}, new byte[]{}) + activity.isFinishing());
            try {
                // The width is changed after show(), and any exception from showing or resizing is
                // caught and logged, so the listener below still runs.
                dialog.show();
                WindowManager wm = (WindowManager) activity.getSystemService(
                        Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3, new byte[]{}));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Portrait screens get a wider dialog than landscape ones
                if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
                    // For example, a 1080 by 1920 portrait screen gives 1080 * 0.9 = 972 pixels,
                    // and a 1920 by 1080 landscape screen gives 1920 * 0.5 = 960 pixels.
                    layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
                } else {
                    layoutParams.width = (int) (displayMetrics.widthPixels * 0.5);
                }
                Logger.info(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -3),
                        Strings.decodeSeedFirst((byte) -3, new byte[]{}, new byte[]{}) + displayMetrics.widthPixels
                        + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -3) + layoutParams.width);
                dialog.getWindow().setAttributes(layoutParams);
            } catch (Exception e) {
                Logger.info(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3, new byte[]{}),
                        Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -3) + e.toString());
                Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3, new byte[]{}), e.getMessage());
            }
            // Runs whether or not showing or resizing threw, but never when the activity was
            // finishing.
            if (AppProfile.dialogShowListener != null) {
                AppProfile.dialogShowListener.onDialogShown();
            }
        } else {
            Logger.info(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -3, new byte[]{}),
                    Strings.decodeSeedFirst((byte) -3, new byte[]{}, new byte[]{}) + activity.isFinishing());
        }
    }
}
