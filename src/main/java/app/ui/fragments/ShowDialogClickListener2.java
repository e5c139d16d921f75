/*
 * Opens a WeeklyDialogFragment for a GoalFragment and passes the stored position as the "current"
 * argument.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import app.ui.dialog.WeeklyDialogFragment;

public final class ShowDialogClickListener2 implements View.OnClickListener {
    public final GoalFragment fragment;
    public final int position;

    public ShowDialogClickListener2(GoalFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * A null fragment fails at requireNonNull. The dialog goes on the activity's support fragment
     * manager, not the fragment's child manager, and has no tag.
     */
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.fragment);
        WeeklyDialogFragment menu_week = new WeeklyDialogFragment();
        Bundle args = new Bundle();
        args.putInt("current", this.position);
        menu_week.setArguments(args);
        menu_week.show(this.fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
