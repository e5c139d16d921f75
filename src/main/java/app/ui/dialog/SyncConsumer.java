/*
 * Receives a day's history record and shows its weight in the owning weight dialog. When the
 * record holds no positive weight, it starts a lookup built from the repository's day index and
 * WeightLookupFunction, and FloatConsumer displays the value that lookup finds. The resulting
 * Disposable is handed to the owner's disposables.
 */
package app.ui.dialog;

import app.data.model.DayHistory;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import ui.calendar.strip.CalendarDay;

import java.util.Objects;

public final class SyncConsumer implements Consumer {
    public final WeightDialogFragment2 owner;
    public final CalendarDay repository;

    public SyncConsumer(WeightDialogFragment2 owner, CalendarDay repository) {
        this.owner = owner;
        this.repository = repository;
    }

    @Override
    public final void accept(Object obj) {
        WeightDialogFragment2 weightDialogFragment2 = this.owner;
        CalendarDay repository = this.repository;
        DayHistory dayHistory = (DayHistory) obj;

        Objects.requireNonNull(weightDialogFragment2);
        // Zero or a negative weight counts as unrecorded, so such a day falls through to the
        // lookup.
        if (dayHistory.weight > 0.0f) {
            weightDialogFragment2.showWeight(dayHistory.weight);
        } else {
            // No weight recorded for this day: look it up in the background, then show it
            Disposable disposable = Single.just(repository.getDayIndex()).flatMap(new WeightLookupFunction(weightDialogFragment2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FloatConsumer(weightDialogFragment2), Functions.ERROR_CONSUMER);
            weightDialogFragment2.disposables.add(disposable);
        }
    }
}
