/*
 * Click handler that switches the host activity's pager to index 3; the fragment's activity must
 * be a BaseActivity, or the cast throws ClassCastException.
 */
package app.ui.fragments;

import android.view.View;

import app.ui.base.BaseActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final TotalFragment fragment;

    public SettingsClickListener(TotalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ((BaseActivity) this.fragment.requireActivity()).setPagerItem(3);
    }
}
