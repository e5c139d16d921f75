/*
 * Finishes setup of speaker.tts once the engine reports its init status: it applies the saved
 * language (English when none is saved), installs TtsProgressListener with the caller's callback,
 * sets pitch and rate, and can speak a test phrase. For a non-SUCCESS status nothing happens and
 * the callback is not invoked.
 */
package app.feedback.dialog;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import app.data.model.LocaleIntent;
import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.R;

import java.util.Locale;
import java.util.UUID;

/**
 * OnInitListener for main TextToSpeech initialization.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechManager speaker;
    public final Context context;
    public final TextToSpeechManager.SpeechCallback callback;
    public final boolean showTestVoice;

    public TtsInitListener(TextToSpeechManager speaker, Context context,
                           TextToSpeechManager.SpeechCallback callback, boolean showTestVoice) {
        this.speaker = speaker;
        this.context = context;
        this.callback = callback;
        this.showTestVoice = showTestVoice;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            AppPreferences preferences = AppPreferences.getInstance(context);
            String language = preferences.getVoiceLanguage();
            Locale locale = !language.isEmpty()
                    ? LocaleIntent.parseLocale(language)
                    : Locale.ENGLISH;
            int result = speaker.tts.setLanguage(locale);
            // For an unusable language the saved language is cleared, so the next init takes the
            // Locale.ENGLISH branch, and the callback receives false.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(context, R.string.this_language_not_support,
                        Toast.LENGTH_SHORT).show();
                AppPreferences.getInstance(context).setVoiceLanguage("");
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }
            speaker.isSpeaking = true;
            // Attached before the test phrase is spoken, so that utterance's progress reaches the
            // callback.
            speaker.tts.setOnUtteranceProgressListener(new TtsProgressListener(speaker, callback, context));
            speaker.tts.setPitch(0.9f);
            speaker.tts.setSpeechRate(1.0f);
            if (showTestVoice && speaker.tts != null) {
                // QUEUE_FLUSH drops anything still queued; a random UUID gives each test utterance
                // its own id.
                speaker.tts.speak(context.getResources().getString(R.string.did_you_hear_the_test_voice),
                        TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
            }
        }
    }
}
