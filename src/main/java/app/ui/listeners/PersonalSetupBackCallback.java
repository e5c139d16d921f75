/*
 * Leaves PersonalSetupActivity once the upgrade dialog reports a result; the plan list passed in
 * is ignored.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;

import app.feedback.dialog.ErrorReporter;
import app.notify.UpgradeManager;

import java.util.List;
import java.util.Objects;

public final class PersonalSetupBackCallback implements UpgradeManager.PlanCallback {
    public final PersonalSetupActivity activity;

    public PersonalSetupBackCallback(PersonalSetupActivity personalSetupActivity) {
        this.activity = personalSetupActivity;
    }

    @Override // app.notify.UpgradeManager.PlanCallback
    public final void onResult(List list) {
        PersonalSetupActivity personalSetupActivity = this.activity;
        Objects.requireNonNull(personalSetupActivity);
        // Any exception from onBackPressed is logged rather than thrown back to UpgradeManager.
        try {
            personalSetupActivity.onBackPressed();
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
    }
}
