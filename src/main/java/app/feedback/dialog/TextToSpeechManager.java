/*
 * Holds one process-wide TextToSpeech engine and rebuilds it on demand. reinitialize tears down
 * the current engine and the secondary one. It then creates a new engine using the voice engine
 * chosen in AppPreferences, together with a TtsInitListener that receives the callback and the
 * voice flag.
 */
package app.feedback.dialog;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.data.prefs.AppPreferences;

/**
 * Text to speech engine.
 */
public class TextToSpeechManager {
    public static TextToSpeechManager instance;

    public interface SpeechCallback {
        void onResult(boolean successful);
    }

    // Text to speech handler, uses the TTS Java API
    public TextToSpeech tts;

    // Internal tracker of the playback status of the service
    public boolean isSpeaking;

    // Volume
    public float volume;

    // Second TTS instance, released together with the main one
    public TextToSpeech ttsPrevious;

    /**
     * Synchronized, so concurrent first calls share one instance; the manager has no engine until
     * reinitialize runs.
     */
    public static synchronized TextToSpeechManager getInstance() {
        if (instance == null) {
            instance = new TextToSpeechManager();
        }
        return instance;
    }

    public void reinitialize(Context context, boolean utgVoice, SpeechCallback callback) {
        // The secondary engine is released only inside this branch, so it is left untouched when
        // no main engine exists.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            isSpeaking = false;
            tts = null;
            if (ttsPrevious != null) {
                ttsPrevious.stop();
                ttsPrevious.shutdown();
                ttsPrevious = null;
            }
            isSpeaking = false;
        }
        // TextToSpeech initializes asynchronously, so tts is assigned before the engine is ready,
        // and the listener is notified later.
        tts = new TextToSpeech(context, new TtsInitListener(this, context, callback, utgVoice),
                AppPreferences.getInstance(context).getTtsEngine());
    }

    /**
     * Uses the same curve as the other players: 80 becomes about 0.35, and 99 or above becomes 1.
     * Only the stored field changes.
     */
    public void setVolume(int volumePercent) {
        // Logarithmic scale; 100 and above are treated as 99
        float volume = (float) (1.0 - Math.log(100.0f - (volumePercent >= 100 ? 99.0f : volumePercent)) / Math.log(100.0));
        this.volume = volume;
    }
}
