package app.sellaVel.softwarePale;

import android.media.AudioManager;

class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                recoCleanup.runOnUi(new FocusLossTask(this));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                recoCleanup.runOnUi(new FocusLossTransientTask(this));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                recoCleanup.runOnUi(new FocusLossDuckTask(this));
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                recoCleanup.runOnUi(new FocusGainTask(this));
                break;
            default:
                break;
        }
    }
}
