/*
 * Plan lookup callback that refreshes the result screen when the upgrade manager delivers its
 * plans.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.ResultActivity;

import app.notify.UpgradeManager;

import java.util.List;

public final class ResultActivityListCallback implements UpgradeManager.PlanCallback {

    private final ResultActivity activity;

    public ResultActivityListCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(List list) {
        // The received list is not read; only the arrival of the callback matters here.
        this.activity.refresh();
    }
}
