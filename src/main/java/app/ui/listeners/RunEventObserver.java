/*
 * A LiveData observer that holds no state, so the single shared INSTANCE can be reused for every
 * registration.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

public final class RunEventObserver implements Observer {
    public static final RunEventObserver INSTANCE = new RunEventObserver();

    public RunEventObserver() {
    }

    @Override
    public final void onChanged(Object obj) {
        // Only reads the activity's static state; the event carries no data
        int flag = RunActivity.staticFlag;
    }
}
