/*
 * Takes the loaded SectionUser, stores it on the section detail activity, and fills the header:
 * thumbnail, title, subtitle, description, workout count, and calorie and minute estimates. It
 * then sets the start button label from the premium and expiry checks. Finally it subscribes to
 * the section's workouts, which flow into SectionDetailLoadConsumer, in place of the subscription
 * for the section as loaded before.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import app.data.model.Section;
import app.data.model.SectionUser;
import app.data.prefs.AppPreferences;
import app.config.WorkoutRepository;
import common.util.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SectionDetailDataConsumer implements Consumer {
    public final SectionDetailActivity activity;

    public SectionDetailDataConsumer(SectionDetailActivity sectionDetailActivity) {
        this.activity = sectionDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        SectionDetailActivity sectionDetailActivity = this.activity;
        // Storing sectionUser first makes it non-null for SectionDetailStartClickListener, which
        // ignores clicks until then, and for the code below.
        sectionDetailActivity.sectionUser = (SectionUser) obj;
        AppUtils.loadImage(sectionDetailActivity, AppUtils.toImagePath(sectionDetailActivity.sectionUser.section.thumb), sectionDetailActivity.binding.thumbnail);
        String language = AppPreferences.getInstance(sectionDetailActivity).getLanguage();
        Section section = sectionDetailActivity.sectionUser.section;
        // Type 0 shows the section's own title in upper case and hides the subtitle. Any other
        // type shows the full-body string as the title and the section's title as the subtitle.
        if (section.type == 0) {
            sectionDetailActivity.binding.title.setText(section.getLocalizedTitle(language).toUpperCase());
            sectionDetailActivity.binding.subtitle.setVisibility(View.GONE);
            sectionDetailActivity.binding.description.setText(section.getLocalizedDescription(language));
            sectionDetailActivity.binding.workoutCount.setText(section.getWorkoutCountText(sectionDetailActivity));
        } else {
            sectionDetailActivity.binding.title.setText(sectionDetailActivity.getString(R.string.full_body));
            sectionDetailActivity.binding.subtitle.setText(section.getLocalizedTitle(language).toUpperCase());
            sectionDetailActivity.binding.description.setText(section.getLocalizedDescription(language));
            sectionDetailActivity.binding.workoutCount.setText(section.getWorkoutCountText(sectionDetailActivity));
        }
        // Both estimates are rounded to whole numbers before formatting, so 45.6 calories and 12.4
        // minutes become 46 and 12.
        sectionDetailActivity.binding.estimate.setText(sectionDetailActivity.getString(R.string.estimate_label, new Object[]{String.format("%d", Integer.valueOf(Math.round(section.estimateCalories))), String.format("%d", Integer.valueOf(Math.round(section.estimateMinutes)))}));
        sectionDetailActivity.sectionUser.toString();
        // The button reads unlock only for a non-premium user with an expired section. This is the
        // same condition under which SectionDetailStartClickListener shows the unlock dialog.
        if (!AppUtils.isPremium(sectionDetailActivity) && sectionDetailActivity.sectionUser.isExpired()) {
            sectionDetailActivity.binding.btnStart.setText(R.string.unlock);
        } else {
            sectionDetailActivity.binding.btnStart.setText(R.string.btn_start);
        }
        // observeWorkouts receives the section user's workoutIds, and its Disposable goes to the
        // activity's disposables. The one for the earlier ids ends, so it can't refill the list
        // with the plan as it was.
        if (sectionDetailActivity.workoutsSubscription != null) {
            sectionDetailActivity.disposables.remove(sectionDetailActivity.workoutsSubscription);
        }
        Disposable disposable = WorkoutRepository.getInstance(sectionDetailActivity).observeWorkouts(sectionDetailActivity.sectionUser.workoutIds).subscribe(new SectionDetailLoadConsumer(sectionDetailActivity));
        sectionDetailActivity.workoutsSubscription = disposable;
        sectionDetailActivity.disposables.add(disposable);
    }
}
