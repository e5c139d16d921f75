/*
 * When the dialog button is clicked, asks HistoryRepository to delete all history, passes the
 * resulting Disposable to the activity's disposables, then dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.config.HistoryRepository;
import app.ui.base.BaseActivity;

import com.lannera.workoutupperbody.ui.activities.ChallengeActivity;

import io.reactivex.disposables.Disposable;

public final class ChallengeDialogClickListener implements DialogInterface.OnClickListener {
    public final ChallengeActivity activity;

    public ChallengeDialogClickListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity activity = this.activity;
        HistoryRepository instance = HistoryRepository.getInstance(activity);
        Disposable disposable = instance.reset().subscribe();
        activity.disposables.add(disposable);
        // The which-button index i is never checked, so any button this listener is attached to
        // runs the delete. The dismiss does not wait for the delete to finish.
        dialogInterface.dismiss();
    }
}
