/*
 * Contract for a playback component driven by its host through lifecycle calls, attachment to a
 * Context and forwarded touch and key events, reporting back through a PlaybackListener. The
 * EVENT_ constants are int codes from 1000 to 1022 naming load, buffering, playback, volume and
 * release states; EVENT_IDLE and EVENT_INIT share the code 1000.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface PlaybackController {
    int EVENT_IDLE = 1000;
    int EVENT_INIT = 1000;
    int EVENT_START = 1001;
    int EVENT_PLAY = 1002;
    int EVENT_STOP = 1003;
    int EVENT_LOAD = 1004;
    int EVENT_PREPARING = 1005;
    int EVENT_SOURCE_SET = 1006;
    int EVENT_ERROR = 1007;
    int EVENT_PREPARED = 1008;
    int EVENT_LOADING = 1009;
    int EVENT_BUFFERED = 1010;
    int EVENT_BUFFER_START = 1011;
    int EVENT_SEEK_DONE = 1012;
    int EVENT_BUFFER_END = 1013;
    int EVENT_PAUSED = 1014;
    int EVENT_RESUMED = 1015;
    int EVENT_SEEKED = 1016;
    int EVENT_VOLUME_CHANGED = 1017;
    int EVENT_UNMUTED = 1018;
    int EVENT_COMPLETE = 1019;
    int EVENT_MUTED = 1020;
    int EVENT_STOPPED = 1021;
    int EVENT_RELEASED = 1022;

    void onPause();

    void onResume();

    void onDestroy();

    void onAttach(Context context);

    void setListener(PlaybackListener listener);

    boolean onTouchEvent(MotionEvent event);

    boolean onKeyEvent(KeyEvent event);
}
