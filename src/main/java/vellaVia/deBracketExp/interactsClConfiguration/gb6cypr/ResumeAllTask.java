package vellaVia.deBracketExp.interactsClConfiguration.gb6cypr;

import android.app.Activity;

/**
 * After an ad has shown, the controller's plugins arm their timers again for the activity.
 */
class ResumeAllTask implements Runnable {
    final AdController owner;
    final Activity activity;

    ResumeAllTask(AdController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.resumeAll(activity);
    }
}
