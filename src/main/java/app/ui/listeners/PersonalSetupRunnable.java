/*
 * Shows the upgrade dialog once personal setup is completed, labelled "personal_completed". When
 * the dialog reports a result, PersonalSetupBackCallback leaves the setup screen.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;

import app.notify.UpgradeManager;

import java.util.Objects;

public final class PersonalSetupRunnable implements Runnable {
    public final PersonalSetupActivity activity;

    public PersonalSetupRunnable(PersonalSetupActivity personalSetupActivity) {
        this.activity = personalSetupActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PersonalSetupActivity personalSetupActivity = this.activity;
        Objects.requireNonNull(personalSetupActivity);
        UpgradeManager.getInstance().showUpgradeDialog(personalSetupActivity, "personal_completed", new PersonalSetupBackCallback(personalSetupActivity));
    }
}
