/*
 * Chooses one of three UI actions and runs it on the main thread. LaunchAdDisplay refreshes when
 * MediationHub.errorFlag is set and a local profile value matches an expected string.
 * BannerPresenter closes the current activity when a NetworkMonitor config value parses as true.
 * In every other case LaunchAdDisplay forwards. Each branch fetches the activity from recoCleanup
 * and calls straight through when already on the main looper. Off the main thread it posts a
 * helper task to that activity's runOnUiThread.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;
import android.os.Looper;

import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.sellaVel.softwarePale.recoCleanup;

import app.resources.Strings;

class LaunchDispatchTask implements Runnable {
    @Override
    public void run() {
        // errorFlag is checked first, so the profile lookup runs only when it is set.
        if (MediationHub.errorFlag && Strings.decodeSeedFirst((byte) -118, new byte[]{}, new byte[]{}).equals(AppProfile.getLocalConfig(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -118)))) {
            Activity activity = recoCleanup.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                LaunchAdDisplay.instance.refresh();
            } else {
                activity.runOnUiThread(new ExecTask(this));
            }
        } else if (Boolean.parseBoolean(NetworkMonitor.getConfigValue(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -118, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -118)))) {
            Activity activity = recoCleanup.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BannerPresenter.getInstance().closeActivity(activity, false);
            } else {
                activity.runOnUiThread(new DismissActivityTask(this, activity));
            }
        } else {
            Activity activity = recoCleanup.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                LaunchAdDisplay.instance.forward();
            } else {
                activity.runOnUiThread(new ForwardTask(this));
            }
        }
    }
}
