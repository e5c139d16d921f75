/*
 * Rx Action that, when run, tells the section detail activity it is ready by calling its onReady
 * method.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import io.reactivex.functions.Action;

public final class SectionDetailRunnable implements Action {

    private final SectionDetailActivity activity;

    public SectionDetailRunnable(SectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SectionDetailActivity activity = this.activity;
        int i = SectionDetailActivity.STATE;
        // All the work happens in the activity's onReady; the action only carries the activity
        // reference to it.
        activity.onReady();
    }
}
