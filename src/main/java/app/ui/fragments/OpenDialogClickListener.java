/*
 * Opens a RestSetDialogFragment from the settings screen with IS_REST_SET_ARG set to false.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.RestSetDialogFragment;

import java.util.Objects;

public final class OpenDialogClickListener implements android.view.View.OnClickListener {
    public final SettingsFragment fragment;

    public OpenDialogClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        RestSetDialogFragment dialog = new RestSetDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_REST_SET_ARG", false);
        dialog.setArguments(args);
        // Shown through the settings fragment's child fragment manager, so the dialog is tied to
        // that fragment; the null tag means it cannot be looked up by tag.
        dialog.show(fragment.getChildFragmentManager(), null);
    }
}
