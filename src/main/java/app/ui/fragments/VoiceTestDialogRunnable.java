/*
 * When run, builds and shows a yes/no dialog asking whether the test voice was heard, using the
 * settings fragment's context and strings. A "no" answer goes to a new VoiceTestDialogListener
 * holding the fragment, while "yes" uses the shared DismissDialogListener2.
 */
package app.ui.fragments;

import androidx.appcompat.app.AlertDialog;

import com.lannera.workoutupperbody.R;

public final class VoiceTestDialogRunnable implements Runnable {
    public final SettingsFragment fragment;

    public VoiceTestDialogRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SettingsFragment fragment = this.fragment;
        // requireContext throws if the fragment is no longer attached, so this must run while it
        // is attached.
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                .setMessage(fragment.getResources()
                        .getString(R.string.did_you_hear_the_test_voice))
                .setNegativeButton(fragment.getResources().getString(R.string.no), new VoiceTestDialogListener(fragment))
                .setPositiveButton(fragment.getResources().getString(R.string.yes), DismissDialogListener2.INSTANCE)
                .create();
        dialog.show();
    }
}
