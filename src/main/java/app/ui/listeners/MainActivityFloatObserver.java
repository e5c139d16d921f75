/*
 * Copies each observed progress value into the main view model's progress LiveData.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import app.ui.viewmodel.SetupViewModel;

public final class MainActivityFloatObserver implements Observer {

    private final MainActivity activity;

    public MainActivityFloatObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        Float num = (Float) obj;
        SetupViewModel setupViewModel = activity.viewModel;
        // A null value is posted as 0, so observers of progress never receive null from this path.
        if (num == null) {
            num = Float.valueOf(0);
        }
        setupViewModel.progress.postValue(num);
    }
}
