/*
 * Forwards a boolean LiveData change from MainActivity into its SetupViewModel's visible state.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

import app.ui.viewmodel.SetupViewModel;

public final class MainActivityChangeObserver implements Observer {
    public final MainActivity activity;

    public MainActivityChangeObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        SetupViewModel setupViewModel = mainActivity.viewModel;
        boolean booleanValue = bool.booleanValue();
        // postValue delivers the update asynchronously on the main thread, so it can be called
        // from any thread.
        setupViewModel.visible.postValue(booleanValue);
        // Only a true value clears the view model flag; false leaves it untouched.
        if (booleanValue) {
            setupViewModel.setFlag(false);
        }
    }
}
