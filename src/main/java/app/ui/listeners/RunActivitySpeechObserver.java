/*
 * Speaks each observed text through the shared text-to-speech manager during a run.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.data.prefs.AppPreferences;
import app.feedback.dialog.TextToSpeechManager;

import java.util.Objects;
import java.util.UUID;

public final class RunActivitySpeechObserver implements Observer {

    private final RunActivity activity;

    public RunActivitySpeechObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RunActivity activity = this.activity;
        String str = (String) obj;
        Objects.requireNonNull(activity);
        TextToSpeechManager instance = TextToSpeechManager.getInstance();
        Objects.requireNonNull(instance);
        // Three conditions must all hold: speech is enabled in preferences, an engine is present,
        // and the manager's isSpeaking flag is set. Otherwise the text is dropped.
        if (AppPreferences.getInstance(activity).isSpeechEnabled() && instance.tts != null && instance.isSpeaking) {
            Bundle params = new Bundle();
            params.putFloat("volume", instance.volume);
            // Queue mode 0 is QUEUE_FLUSH, so a new phrase cuts off anything still queued. A
            // random UUID gives each utterance its own id.
            instance.tts.speak(str, 0, params, UUID.randomUUID().toString());
        }
    }
}
