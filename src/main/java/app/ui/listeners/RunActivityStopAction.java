/*
 * RxJava Action that, when invoked, asks SyncRepository (obtained with the activity's application
 * context) to sync history.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.config.SyncRepository;
import io.reactivex.functions.Action;

public final class RunActivityStopAction implements Action {
    public final RunActivity activity;

    public RunActivityStopAction(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        SyncRepository.getInstance(this.activity.getApplicationContext()).syncHistory();
    }
}
