package app.sellaVel.softwarePale;

import android.media.AudioManager;

class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                recoCleanup.runOnUi(new OneStepCleanup(this));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                recoCleanup.runOnUi(new TwoStepCleanup(this));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                recoCleanup.runOnUi(new ThreeStepCleanup(this));
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                recoCleanup.runOnUi(new ResumeTask(this));
                break;
            default:
                break;
        }
    }
}
