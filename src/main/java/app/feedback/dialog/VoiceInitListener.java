/*
 * Configures the separate speaker.ttsPrevious engine for voice preview once it initializes, using
 * the saved language or English, and keeps speaker.isSpeaking in step: true only after a
 * successful setup, false after an init failure or an unsupported language.
 */
package app.feedback.dialog;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.Toast;

import app.data.model.LocaleIntent;
import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.R;

import java.util.Locale;

/**
 * OnInitListener for previewing a TTS voice.
 */
public final class VoiceInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechManager speaker;
    public final Context context;

    public VoiceInitListener(TextToSpeechManager speaker, Context context) {
        this.speaker = speaker;
        this.context = context;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            AppPreferences preferences = AppPreferences.getInstance(context);
            String language = preferences.getVoiceLanguage();
            Locale locale = !language.isEmpty()
                    ? LocaleIntent.parseLocale(language)
                    : Locale.ENGLISH;
            int result = speaker.ttsPrevious.setLanguage(locale);
            // Unlike TtsInitListener, the saved language is left unchanged here and there is no
            // callback to notify.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                speaker.isSpeaking = false;
                Toast.makeText(context, R.string.this_language_not_support,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            speaker.isSpeaking = true;
            speaker.ttsPrevious.setPitch(0.9f);
            speaker.ttsPrevious.setSpeechRate(1.0f);
            Voice voice = speaker.ttsPrevious.getVoice();
            // Voice has no setters, so the current voice is rebuilt with every attribute copied
            // except quality, which is raised to QUALITY_VERY_HIGH.
            if (voice != null) {
                speaker.ttsPrevious.setVoice(new Voice(voice.getName(), voice.getLocale(),
                        Voice.QUALITY_VERY_HIGH, voice.getLatency(),
                        voice.isNetworkConnectionRequired(), voice.getFeatures()));
                String value = speaker.ttsPrevious.getVoice().toString();
            }
        } else {
            speaker.isSpeaking = false;
        }
    }
}
