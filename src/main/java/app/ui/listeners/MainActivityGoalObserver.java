/*
 * Derives a total from the observed challenge user and posts it into the main view model's total
 * LiveData.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import app.data.model.ChallengeUser;
import app.ui.viewmodel.SetupViewModel;

import java.util.Objects;

public final class MainActivityGoalObserver implements Observer {

    private final MainActivity activity;

    public MainActivityGoalObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        ChallengeUser challengeUser = (ChallengeUser) obj;
        Objects.requireNonNull(activity);
        int days;
        // The total is the number in id minus one, so "5" gives 4. A null user, "0" or any
        // negative result falls back to 28.
        if (challengeUser == null) {
            days = -1;
        } else {
            // parseInt throws NumberFormatException if id is not a plain integer.
            days = Integer.parseInt(challengeUser.id) - 1;
        }
        if (days < 0) {
            days = 28;
        }
        SetupViewModel setupViewModel = activity.viewModel;
        Integer value = Integer.valueOf(days);
        setupViewModel.total.postValue(value);
    }
}
