/*
 * Opens SettingGoalActivity on click, launching through the fragment's activityLauncher so any
 * result returns to the callback that launcher was registered with.
 */
package app.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.SettingGoalActivity;

import java.util.Objects;

public final class OpenGoalClickListener implements View.OnClickListener {
    public final TotalFragment owner;

    public OpenGoalClickListener(TotalFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TotalFragment fragment = this.owner;
        Objects.requireNonNull(fragment);
        fragment.activityLauncher.launch(new Intent(fragment.getContext(), SettingGoalActivity.class));
    }
}
