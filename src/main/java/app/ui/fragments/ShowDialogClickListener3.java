/*
 * On click, shows a new SoundDialogFragment with no tag through the settings fragment's child
 * fragment manager, so the dialog belongs to that fragment rather than to the activity.
 */
package app.ui.fragments;

import android.view.View;

import java.util.Objects;

import app.ui.dialog.SoundDialogFragment;

public final class ShowDialogClickListener3 implements View.OnClickListener {
    public final SettingsFragment owner;

    public ShowDialogClickListener3(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.owner;
        Objects.requireNonNull(fragment);
        new SoundDialogFragment().show(fragment.getChildFragmentManager(), (String) null);
    }
}
