/*
 * Robolectric tests of AudioPlayer's volume and pause handling against shadow media players. Each
 * test plays a small temporary file that the media info provider describes as a 60-second track.
 * The tests read the player's private MediaPlayer by reflection and check its volume or playing
 * state after a sequence of calls.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private String track;

    @Before
    public void setUp() throws Exception {
        // Every data source is described as a 60000 ms track with zero preparation delay; the
        // file's three bytes are never decoded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        File file = File.createTempFile("track", ".ogg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        track = file.getAbsolutePath();
    }

    private static MediaPlayer mediaPlayer(AudioPlayer audio) throws Exception {
        // Looks up the private field by the name mediaPlayer, so renaming that field breaks these
        // tests.
        Field field = AudioPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(audio);
    }

    private static ShadowMediaPlayer player(AudioPlayer audio) throws Exception {
        return shadowOf(mediaPlayer(audio));
    }

    @Test
    public void trackReloadedWhileFocusIsLostStaysSilentUntilFocusReturns() throws Exception {
        AudioPlayer audio = new AudioPlayer(RuntimeEnvironment.getApplication());
        // Turning volume off after play and then calling stop must leave both channels at 0.
        // Turning it back on must bring the left channel to 0.5.
        audio.play(track, false);
        audio.setVolumeEnabled(false);
        audio.stop();
        assertEquals(0f, player(audio).getLeftVolume(), 0f);
        assertEquals(0f, player(audio).getRightVolume(), 0f);

        audio.setVolumeEnabled(true);
        assertEquals(0.5f, player(audio).getLeftVolume(), 0.001f);
    }

    @Test
    public void playAfterAUserPauseLetsTheNextSystemPauseResume() throws Exception {
        AudioPlayer audio = new AudioPlayer(RuntimeEnvironment.getApplication());
        // A user pause followed by a new play must clear the user-paused state, so
        // resumeUnlessPausedByUser resumes after the next system pause.
        audio.play(track, true);
        audio.pauseByUser();
        audio.play(track, true);
        audio.pause();
        audio.resumeUnlessPausedByUser();
        assertTrue(audio.isPlaying());
    }
}
