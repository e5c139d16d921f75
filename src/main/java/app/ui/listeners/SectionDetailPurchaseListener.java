/*
 * Handles the unlock dialog's answer on the section detail screen. A true answer sets the section
 * user's status to 1, stamps startTime, saves the section through WorkoutSyncRepository and passes
 * a SectionDetailRunnable to the update. A false answer does nothing.
 */
package app.ui.listeners;

import app.data.model.SectionUser;
import app.config.WorkoutSyncRepository;
import app.feedback.dialog.UnlockDialog;

import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import io.reactivex.disposables.Disposable;

public final class SectionDetailPurchaseListener implements UnlockDialog.UnlockListener {
    public final SectionDetailActivity activity;

    public SectionDetailPurchaseListener(SectionDetailActivity sectionDetailActivity) {
        this.activity = sectionDetailActivity;
    }

    public final void onUnlockConfirmed(boolean z) {
        SectionDetailActivity sectionDetailActivity = this.activity;
        if (z) {
            SectionUser sectionUser = sectionDetailActivity.sectionUser;
            // status and startTime are written on the shared sectionUser before updateSection
            // receives it, so the saved section carries both. startTime is in epoch milliseconds.
            sectionUser.status = 1;
            sectionUser.startTime = System.currentTimeMillis();
            Disposable disposable = WorkoutSyncRepository.getInstance(sectionDetailActivity).updateSection(sectionDetailActivity.sectionUser).subscribe(new SectionDetailRunnable(sectionDetailActivity));
            sectionDetailActivity.disposables.add(disposable);
        }
    }
}
