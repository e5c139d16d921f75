/*
 * Makes a day's recorded weight the current one. It saves the weight to the app preferences, then
 * posts it to the activity model's threshold value.
 */
package app.ui.dialog;

import app.data.model.DayHistory;
import app.data.prefs.AppPreferences;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class WeightChangeConsumer implements Consumer {
    public final WeightDialogFragment2 owner;

    public WeightChangeConsumer(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        WeightDialogFragment2 weightDialogFragment2 = this.owner;
        DayHistory dayHistory = (DayHistory) obj;

        Objects.requireNonNull(weightDialogFragment2);
        float weight = dayHistory.weight;
        AppPreferences.getInstance(weightDialogFragment2.getContext()).setWeight(weight);
        // With postValue this may run off the main thread, and observers receive the value on the
        // main thread.
        weightDialogFragment2.activityModel.threshold.postValue(Float.valueOf(weight));
    }
}
