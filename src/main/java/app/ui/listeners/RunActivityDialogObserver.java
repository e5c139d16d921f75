/*
 * Shows the quit dialog on the run screen whenever the observed event fires.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.ui.dialog.QuitDialog;

import java.util.Objects;

public final class RunActivityDialogObserver implements Observer {

    private final RunActivity activity;

    public RunActivityDialogObserver(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RunActivity activity = this.activity;
        // The event carries no data; only its arrival matters.
        Void ignored = (Void) obj;
        Objects.requireNonNull(activity);
        // The dialog is handed a RunRestartCallback bound to this same activity.
        QuitDialog quitDialog = new QuitDialog(new RunRestartCallback(activity));
        quitDialog.show(activity.getSupportFragmentManager(), null);
    }
}
