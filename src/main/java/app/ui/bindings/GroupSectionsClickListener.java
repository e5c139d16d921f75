/*
 * Starts the challenge: sets the shared view model's total (completed challenge days) to 1 on any
 * click; setValue is allowed here because clicks arrive on the main thread.
 */
package app.ui.bindings;

import android.view.View;

import com.lannera.workoutupperbody.ui.customViews.GroupSections;

public final class GroupSectionsClickListener implements View.OnClickListener {
    public final GroupSections groupSections;

    public GroupSectionsClickListener(GroupSections groupSections) {
        this.groupSections = groupSections;
    }

    @Override
    public final void onClick(View view) {
        groupSections.viewModel.total.setValue(1);
    }
}
