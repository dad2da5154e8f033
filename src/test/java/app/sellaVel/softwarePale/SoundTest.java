/*
 * Plays music and a sound effect through the engine's static audio calls, then fires the audio
 * focus listener. The test checks that losing focus silences both and that regaining focus brings
 * the music volume back. Private static fields are read by reflection to reach the media player,
 * the sound pool and the focus listener, and Robolectric shadows take the place of audio output.
 * After each focus change the test drains the game thread before it reads any volume.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import vellaVia.deBracketExp.locSpecializationEq.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private slAssociative activity;

    @Before
    public void setUp() {
        // Every source reports a 60000 ms duration, so the shadow media player can prepare the
        // three-byte files. This must be set before the activity is built.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Reads a declared field even when it is private; the owner is null for a static field.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String file(String name) throws Exception {
        File file = File.createTempFile(name, ".ogg");
        // The three bytes are never decoded, because the shadows play no real audio.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getAbsolutePath();
    }

    @Test
    public void musicPlaysAndFocusLossMutesItAndTheEffectsUntilFocusReturns() throws Exception {
        recoCleanup.networkMos(file("music"), true);
        // dotImmutabilityPartial is expected to be true after networkMos, false after mouseCleanup
        // and true again after dePriServer.
        assertTrue(recoCleanup.dotImmutabilityPartial());
        recoCleanup.mouseCleanup();
        assertFalse(recoCleanup.dotImmutabilityPartial());
        recoCleanup.dePriServer();
        assertTrue(recoCleanup.dotImmutabilityPartial());
        String effect = file("click");
        recoCleanup.imRelational(effect);
        SoundEffectPlayer effects = (SoundEffectPlayer) field(recoCleanup.class, null, "soundEffects");
        ShadowSoundPool pool = shadowOf((SoundPool) field(SoundEffectPlayer.class, effects, "soundPool"));
        // The shadow pool reports a path as loaded only when it is told to, so this completes the
        // load before the effect is played.
        pool.notifyPathLoaded(effect, true);
        // SoundPool returns 0 when a play fails, so a positive value means a stream started.
        assertTrue(recoCleanup.instantiatedChai(effect, false, 1f, 0f, 1f) > 0);
        assertTrue(pool.wasPathPlayed(effect));

        AudioManager.OnAudioFocusChangeListener focus =
                (AudioManager.OnAudioFocusChangeListener) field(iterativeOverflowGua.class, null, "focusListener");
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        GameThread.drain(activity);
        ShadowMediaPlayer music = shadowOf((MediaPlayer) field(AudioPlayer.class, field(recoCleanup.class, null, "audioPlayer"), "mediaPlayer"));
        assertEquals(0f, music.getLeftVolume(), 0f);
        // The effect is played while focus is lost, so its newest playback must have a left volume
        // of 0.
        recoCleanup.instantiatedChai(effect, false, 1f, 0f, 1f);
        List<ShadowSoundPool.Playback> plays = pool.getPathPlaybacks(effect);
        assertEquals(0f, plays.get(plays.size() - 1).leftVolume, 0f);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        GameThread.drain(activity);
        // Once focus returns, the music volume is expected to be 0.5, within 0.001.
        assertEquals(0.5f, music.getLeftVolume(), 0.001f);
    }
}
