/*
 * On every change of the observed LiveData, calls refreshUser on the profile-setup activity. The
 * emitted value itself is ignored, so any change triggers a full refresh.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;

public final class ProfileSetupDataObserver implements Observer {
    public final ProfileSetupActivity activity;

    public ProfileSetupDataObserver(ProfileSetupActivity profileSetupActivity) {
        this.activity = profileSetupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.refreshUser();
    }
}
