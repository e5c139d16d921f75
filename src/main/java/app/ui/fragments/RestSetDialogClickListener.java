/*
 * Click handler in settings that opens RestSetDialogFragment in the fragment's child fragment
 * manager and passes IS_REST_SET_ARG = true in its arguments.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import app.ui.dialog.RestSetDialogFragment;

public final class RestSetDialogClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RestSetDialogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        RestSetDialogFragment dialogFragment = new RestSetDialogFragment();
        Bundle bundle = new Bundle();
        // The flag is set before show(), so the dialog already has its arguments when it is
        // created.
        bundle.putBoolean("IS_REST_SET_ARG", true);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragment.getChildFragmentManager(), null);
    }
}
