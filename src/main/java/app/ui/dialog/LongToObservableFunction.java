/*
 * Maps a day number from a stream to that day's weight. The day goes to the owner's weightForDate,
 * and that result is passed to Single.just, whose return value becomes this function's output.
 */
package app.ui.dialog;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class LongToObservableFunction implements Function {
    public final WeightDialogFragment2 owner;

    public LongToObservableFunction(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        WeightDialogFragment2 weightDialogFragment2 = this.owner;
        Long day = (Long) obj;

        Objects.requireNonNull(weightDialogFragment2);
        return Single.just(weightDialogFragment2.weightForDate(day));
    }
}
