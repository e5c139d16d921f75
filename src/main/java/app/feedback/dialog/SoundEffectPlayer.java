/*
 * Plays short sound effects that may overlap, using one shared SoundPool that loads three bundled
 * clips under the keys 1, 2 and 3. getInstance builds the single instance on first use. The
 * constructor loads the clips and applies the saved volume. play looks up a key and fires that
 * clip at the current volume, unless sound effects are switched off in AppPreferences.
 */
package app.feedback.dialog;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.R;

import java.util.HashMap;

/**
 * Provides sound effect playback.
 * Sound effects can overlap.
 */
public class SoundEffectPlayer {
    /**
     * Created lazily by getInstance without any locking, and the constructor stays public, so more
     * instances can still be built directly.
     */
    public static SoundEffectPlayer instance;

    // Application context
    public final Context appContext;

    // Volume (applies to all sound effects)
    public float volume;

    // Sound pool (SoundPool is best suited for short clips like sound effects).
    // Uses a maximum of 4 streams for playback.
    public final SoundPool soundPool;
    /**
     * Maps the caller-facing keys 1 to 3 onto the sample IDs that SoundPool.load returned; play
     * ignores any other key.
     */
    public final HashMap<Integer, Integer> soundIds;

    public SoundEffectPlayer(Context context) {
        appContext = context.getApplicationContext();
        soundIds = new HashMap<>();
        // At most four clips sound at once. SoundPool.load works asynchronously, so a play call
        // made before a clip has finished loading may stay silent.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundIds.put(1, soundPool.load(context, R.raw.level_up, 1));
        soundIds.put(2, soundPool.load(context, R.raw.rings, 1));
        soundIds.put(3, soundPool.load(context, R.raw.congratulations, 1));

        AppPreferences prefs = AppPreferences.getInstance(context);
        // Without a saved value, 80 is used, which setVolume maps to about 0.35.
        int savedVolume = prefs.preferences.getInt("sound_volume", 80);
        setVolume(savedVolume);
    }

    public static SoundEffectPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundEffectPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void play(int soundId) {
        AppPreferences prefs = AppPreferences.getInstance(appContext);
        // The setting is read on every call, so toggling it takes effect at once without
        // rebuilding the player.
        if (!prefs.isSoundEffectsEnabled()) {
            return;
        }

        Integer id = soundIds.get(soundId);
        if (id != null) {
            // Plays with the same volume left and right, priority 1, no looping (0) and normal
            // rate (1).
            soundPool.play(id, volume, volume, 1, 0, 1);
        }
    }

    /**
     * Maps a percentage p onto 1 - ln(100 - p) / ln(100). For example, 0 gives 0, 50 gives about
     * 0.15, 80 gives about 0.35, and 99 or more gives 1, so most of the gain sits near the top.
     * Only the stored field changes; clips already playing keep their volume.
     */
    public void setVolume(int volumePercent) {
        // Logarithmic scale; 100 and above are treated as 99
        float volume = (float) (1.0 - Math.log(100.0f - (volumePercent >= 100 ? 99.0f : volumePercent)) / Math.log(100.0));
        this.volume = volume;
    }
}
