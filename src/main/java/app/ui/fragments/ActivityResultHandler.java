/*
 * Handles an activity result for TotalFragment. A result code of -1, Activity.RESULT_OK, makes it
 * recompute stats from the fragment's cached dayItems. Other codes, or a null dayItems, leave the
 * stats unchanged.
 */
package app.ui.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Objects;

import app.data.model.DayHistory;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final TotalFragment owner;

    public ActivityResultHandler(TotalFragment totalFragment) {
        this.owner = totalFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        TotalFragment totalFragment = this.owner;
        ActivityResult result = (ActivityResult) obj;
        // A null owner fails here, before the result is read.
        Objects.requireNonNull(totalFragment);
        if (result.getResultCode() == -1) {
            List<DayHistory> dayItems = totalFragment.dayItems;
            if (dayItems != null) {
                totalFragment.updateStats(dayItems);
            }
        }
    }
}
