package app.sellaVel.softwarePale;

import android.media.AudioManager;

/**
 * Turns each audio focus change into a task run on the game thread, which reports it to the engine
 * and switches sound off on a loss or back on at a gain.
 */
class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Other values, such as transient gains, fall to default and are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                recoCleanup.runOnGameThread(new FocusLossTask(this));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                recoCleanup.runOnGameThread(new FocusLossTransientTask(this));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                recoCleanup.runOnGameThread(new FocusLossDuckTask(this));
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                recoCleanup.runOnGameThread(new FocusGainTask(this));
                break;
            default:
                break;
        }
    }
}
