/*
 * Handles a dialog button for SettingsFragment, acting on the HistoryRepository singleton for the
 * host's context.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import app.config.HistoryRepository;
import app.ui.base.BaseActivity;

import io.reactivex.disposables.Disposable;

// Resets the history, keeps the subscription in the activity and dismisses the dialog
public final class CastDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment host;

    public CastDialogListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        SettingsFragment host = this.host;
        HistoryRepository repository = HistoryRepository.getInstance(host.getContext());
        // requireActivity throws IllegalStateException if the fragment has left its activity by
        // the time of the click, and the cast only works when the host activity is a BaseActivity.
        Disposable d = repository.reset().subscribe();
        ((BaseActivity) host.requireActivity()).disposables.add(d);
        dialog.dismiss();
    }
}
