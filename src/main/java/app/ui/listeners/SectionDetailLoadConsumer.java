/*
 * Replaces the section detail activity's workouts with each emitted list and refreshes the
 * adapter. SectionDetailDataConsumer subscribes it once the section user is loaded.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class SectionDetailLoadConsumer implements Consumer {
    public final SectionDetailActivity activity;

    public SectionDetailLoadConsumer(SectionDetailActivity sectionDetailActivity) {
        this.activity = sectionDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        SectionDetailActivity sectionDetailActivity = this.activity;
        List list = (List) obj;
        // Clearing first keeps workouts equal to the latest emission instead of accumulating.
        sectionDetailActivity.workouts.clear();
        sectionDetailActivity.workouts.addAll(list);
        sectionDetailActivity.adapter.notifyDataSetChanged();
    }
}
