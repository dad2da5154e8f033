/*
 * Runnable that defers LaunchAdDisplay.instance.attach for one captured Activity until run() is
 * called.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import android.app.Activity;

class AttachTask implements Runnable {
    final Activity activity;

    AttachTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LaunchAdDisplay.instance.attach(this.activity);
    }
}
