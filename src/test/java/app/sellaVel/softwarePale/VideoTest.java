/*
 * Creates an engine video widget, gives it an address and starts it, then checks that playback
 * waits for the view's surface and halts on stop. Surface creation is simulated by calling every
 * callback registered on the shadow surface holder.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void engineVideoPlaysOnceItsSurfaceExistsAndStops() throws Exception {
        // Every source reports 5000 ms, so the shadow player accepts the address without fetching
        // anything from it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        slAssociative activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        int index = chainFunctionInst.createVideoWidget();
        chainFunctionInst.setVideoUrl(index, 1, "http://127.0.0.1:1/intro.mp4");
        chainFunctionInst.setVideoRect(index, 0, 0, 640, 360);
        chainFunctionInst.startVideo(index);
        shadowOf(activity.getMainLooper()).idle();
        // The widget is taken to be the last child added to the root layout.
        VideoPlayerView video = (VideoPlayerView) activity.rootLayout.getChildAt(activity.rootLayout.getChildCount() - 1);
        // A start made before any surface exists must not play yet.
        assertFalse(video.isPlaying());

        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(video.isPlaying());

        chainFunctionInst.stopVideo(index);
        shadowOf(activity.getMainLooper()).idle();
        // Both the main looper and the game thread run, so the stop has taken effect before the
        // check.
        GameThread.drain(activity);
        assertFalse(video.isPlaying());
    }
}
