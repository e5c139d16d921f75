/*
 * On click, starts the section's workout when the user is premium or the section user is not
 * expired. Otherwise it shows the unlock dialog with a SectionDetailPurchaseListener. Clicks do
 * nothing while sectionUser is still null, that is, before SectionDetailDataConsumer has stored
 * it.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import common.util.AppUtils;

public final class SectionDetailStartClickListener implements View.OnClickListener {
    public final SectionDetailActivity activity;

    public SectionDetailStartClickListener(SectionDetailActivity sectionDetailActivity) {
        this.activity = sectionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SectionDetailActivity sectionDetailActivity = this.activity;
        if (sectionDetailActivity.sectionUser != null) {
            if (AppUtils.isPremium(sectionDetailActivity) || !sectionDetailActivity.sectionUser.isExpired()) {
                sectionDetailActivity.startWorkout();
            } else {
                AppUtils.showUnlockDialog(sectionDetailActivity, new SectionDetailPurchaseListener(sectionDetailActivity));
            }
        }
    }
}
