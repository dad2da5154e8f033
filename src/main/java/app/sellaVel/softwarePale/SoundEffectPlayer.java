/*
 * Keeps a SoundPool of at most five streams and maps each sound path to its pool sound id and to
 * the stream ids started for it. Playing a path that is not loaded starts the load, parks the play
 * in pendingPlays and returns -1; onLoadComplete later runs it if loading succeeded. Volume and
 * the enabled flag are applied to every tracked stream, and release empties the pool and all maps.
 */
package app.sellaVel.softwarePale;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;

import vellaVia.deBracketExp.common.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

// Sound effects: a SoundPool with the engine's preload, play, stop, pause, resume and volume calls
class SoundEffectPlayer implements SoundPool.OnLoadCompleteListener {
    private static final String TAG = "SoundEffectPlayer";
    private static final int MAX_STREAMS = 5;
    private static final int INVALID_ID = -1;

    private final Activity activity;
    private final SoundPool soundPool;
    /**
     * Filled by preload, so each path is loaded once until unload removes it.
     */
    private final HashMap<String, Integer> soundIds = new HashMap<>();
    private final HashMap<String, ArrayList<Integer>> streamIds = new HashMap<>();
    // plays asked for while their sound was still loading, by sound id
    private final HashMap<Integer, Runnable> pendingPlays = new HashMap<>();
    /**
     * Master level, kept in 0..1 by setVolume.
     */
    private float volume = 0.5f;
    private boolean enabled = true;

    SoundEffectPlayer(Activity activity) {
        this.activity = activity;
        soundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        soundPool.setOnLoadCompleteListener(this);
    }

    int preload(String path) {
        Integer soundId = soundIds.get(path);
        if (soundId != null) return soundId;
        try {
            // Paths starting with / load from the file system, others from the app's assets.
            soundId = path.startsWith("/") ? soundPool.load(path, 1) : soundPool.load(activity.getAssets().openFd(path), 1);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            // Nothing is cached on failure, so a later call tries again.
            return INVALID_ID;
        }
        soundIds.put(path, soundId);
        return soundId;
    }

    void unload(String path) {
        Integer soundId = soundIds.remove(path);
        ArrayList<Integer> streams = streamIds.remove(path);
        if (streams != null) {
            for (int streamId : streams) soundPool.stop(streamId);
        }
        if (soundId != null) {
            pendingPlays.remove(soundId);
            soundPool.unload(soundId);
        }
    }

    int play(String path, boolean loop, float pitch, float pan, float gain) {
        Integer soundId = soundIds.get(path);
        if (soundId == null) {
            int newId = preload(path);
            // The caller gets -1 now, not a stream id; the parked play starts from onLoadComplete.
            if (newId != INVALID_ID) pendingPlays.put(newId, () -> playSound(path, newId, loop, pitch, pan, gain));
            return INVALID_ID;
        }
        return playSound(path, soundId, loop, pitch, pan, gain);
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        Runnable play = pendingPlays.remove(sampleId);
        // Status 0 is success; after a failed load the parked play is dropped.
        if (play != null && status == 0) play.run();
    }

    private int playSound(String path, int soundId, boolean loop, float pitch, float pan, float gain) {
        // Pan is clamped to -1..1; e.g. pan 0.5 gives left level*0.5 and right level*1, since
        // min(1, 1.5) is 1.
        pan = Math.max(-1, Math.min(1, pan));
        float level = enabled ? volume * gain : 0;
        // Loop -1 repeats without end; the rate is clamped to 0.5..2, so pitch 3 plays at 2.
        int streamId = soundPool.play(soundId, level * Math.min(1, 1 - pan), level * Math.min(1, 1 + pan), 1, loop ? -1 : 0,
                Math.max(0.5f, Math.min(2, pitch)));
        // SoundPool returns 0 when no stream started; such ids are not tracked.
        if (streamId != 0) {
            ArrayList<Integer> streams = streamIds.get(path);
            if (streams == null) streamIds.put(path, streams = new ArrayList<>());
            streams.add(streamId);
        }
        return streamId;
    }

    void stop(int streamId) {
        soundPool.stop(streamId);
        // Integer.valueOf makes this remove(Object), dropping the id from whichever path holds it
        // rather than removing by index.
        for (ArrayList<Integer> streams : streamIds.values()) streams.remove(Integer.valueOf(streamId));
    }

    void pause(int streamId) {
        soundPool.pause(streamId);
    }

    void resume(int streamId) {
        soundPool.resume(streamId);
    }

    void stopAll() {
        for (ArrayList<Integer> streams : streamIds.values()) {
            for (int streamId : streams) soundPool.stop(streamId);
        }
        streamIds.clear();
    }

    void ideSu() {
        pauseAll();
    }

    void mecArraLocal() {
        resumeAll();
    }

    void pauseAll() {
        // autoPause pauses every active stream; autoResume resumes only those it paused.
        soundPool.autoPause();
    }

    void resumeAll() {
        soundPool.autoResume();
    }

    float getVolume() {
        return volume;
    }

    void setVolume(float volume) {
        // E.g. 1.4 becomes 1; the new level reaches streams already playing at once.
        this.volume = Math.max(0, Math.min(1, volume));
        applyVolume();
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        applyVolume();
    }

    private void applyVolume() {
        float level = enabled ? volume : 0;
        for (ArrayList<Integer> streams : streamIds.values()) {
            for (int streamId : streams) soundPool.setVolume(streamId, level, level);
        }
    }

    void release() {
        // A released SoundPool can't be reused; the maps are cleared so no old ids remain.
        soundPool.release();
        soundIds.clear();
        streamIds.clear();
        pendingPlays.clear();
    }
}
