/*
 * Opens the plan editor for the section shown on the section detail screen; clicks do nothing
 * until the section is loaded.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

public final class SectionDetailEditClickListener implements View.OnClickListener {
    public final SectionDetailActivity activity;

    public SectionDetailEditClickListener(SectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.sectionUser != null) {
            activity.startActivity(new Intent(activity, EditPlanActivity.class).putExtra("section", activity.sectionUser));
        }
    }
}
