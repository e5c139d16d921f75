/*
 * Relays text-to-speech progress: a finished utterance reports success to the optional
 * SpeechCallback, and a failed one shows its utterance ID in a short toast.
 */
package app.feedback.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;

/**
 * TTS progress listener.
 */
public class TtsProgressListener extends UtteranceProgressListener {
    public final TextToSpeechManager.SpeechCallback callback;
    public final Context context;

    /**
     * The parent manager is accepted but not stored; only the callback and context are kept.
     */
    public TtsProgressListener(TextToSpeechManager parent, TextToSpeechManager.SpeechCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void onError(String utteranceId) {
        // Shows the utterance ID rather than an error description, and the callback is not called
        // on this path. The toast is shown on the main thread, since this runs on the TTS thread.
        new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(context, utteranceId));
    }
}
