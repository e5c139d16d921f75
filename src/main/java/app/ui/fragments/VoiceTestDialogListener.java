/*
 * Handles a choice in the first dialog by closing it and opening a second dialog built from
 * dialog_warming_test_voice. The new dialog has two text buttons, one to download and one to
 * select a speech engine. Both button listeners receive the fragment and the new dialog, so each
 * can act on that dialog.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannera.workoutupperbody.R;

public final class VoiceTestDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;


    public VoiceTestDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment settingsFragment = fragment;

        dialog.dismiss();
        Dialog dialog1 = new Dialog(settingsFragment.requireContext());
        View dialogView = settingsFragment.getLayoutInflater().inflate(R.layout.dialog_warming_test_voice, null, false);

        int i = R.id.btn_download_tts_engine;
        TextView downloadButton = (AppCompatTextView) dialogView.findViewById(i);

        if (downloadButton != null) {
            i = R.id.btn_select_tts_engine;
            TextView selectButton = (AppCompatTextView) dialogView.findViewById(i);

            if (selectButton != null) {
                // The cast assumes the inflated root is a LinearLayout; the listeners are wired
                // only after both buttons were found.
                dialog1.setContentView((LinearLayout) dialogView);
                downloadButton.setOnClickListener(new DismissDialogListener(settingsFragment, dialog1));
                selectButton.setOnClickListener(new DismissClickListener2(settingsFragment, dialog1));
                dialog1.show();
                return;
            }
        }

        // If either button is missing, the exception names the id being looked up when the lookup
        // failed; the first dialog is already dismissed by then.
        String missingId = dialogView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
