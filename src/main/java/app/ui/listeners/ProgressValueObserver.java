/*
 * Passes each emitted Integer to TextToSpeechManager's setVolume. The class holds no state, so one
 * shared INSTANCE serves every registration.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import app.feedback.dialog.TextToSpeechManager;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

public final class ProgressValueObserver implements Observer {
    public static final ProgressValueObserver INSTANCE = new ProgressValueObserver();

    public ProgressValueObserver() {
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        int flag = RunActivity.staticFlag;
        TextToSpeechManager.getInstance().setVolume(num);
    }
}
