/*
 * Leaves the result screen for the main screen, on top of which it was opened.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;

public final class ResultDoneClickListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultDoneClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
}
