/*
 * Opens a new WeightDialogFragment2 on every click, shown through the chart fragment's parent
 * fragment manager with no tag.
 */
package app.ui.fragments;

import android.view.View;

import app.ui.dialog.WeightDialogFragment2;

public final class ShowDialogClickListener4 implements View.OnClickListener {

    public final WeightChartFragment fragment;

    public ShowDialogClickListener4(final WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        new WeightDialogFragment2().show(fragment.getParentFragmentManager(), null);
    }
}
