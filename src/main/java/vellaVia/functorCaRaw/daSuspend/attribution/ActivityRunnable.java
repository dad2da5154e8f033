package vellaVia.functorCaRaw.daSuspend.attribution;

import android.app.Activity;

class ActivityRunnable implements Runnable {
    final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TenjinTracker.connectSdk(this.activity);
    }
}
