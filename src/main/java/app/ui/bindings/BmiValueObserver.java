/*
 * Opens the 28-day challenge screen on a tap on the challenge card.
 */
package app.ui.bindings;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.ChallengeActivity;

public final class BmiValueObserver implements View.OnClickListener {
    public final GroupChallengeView view;

    public BmiValueObserver(GroupChallengeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        view.getContext().startActivity(new Intent(view.getContext(), ChallengeActivity.class));
    }
}
